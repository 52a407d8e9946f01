/*
 * Keyboard action callback that submits the new category through the presenter when the IME Done
 * action fires.
 */
package category.details.callbacks

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo

import com.ecwid.android.categories.details.view.CategoryDetailsFragment

class EditorDoneActionLambda(
    private val fragment: CategoryDetailsFragment
) : (Int?, KeyEvent?) -> Unit {

    override fun invoke(actionId: Int?, event: KeyEvent?) {
        // Any other action id, including null, is ignored, and the key event is never inspected.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            fragment.presenter.submitNewCategory()
        }
    }

}
