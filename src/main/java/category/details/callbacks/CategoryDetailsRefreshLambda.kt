/*
 * Retry callback that asks the fragment's presenter to submit the new category again each time it
 * is invoked.
 */
package category.details.callbacks

import com.ecwid.android.categories.details.view.CategoryDetailsFragment

class CategoryDetailsRefreshLambda(private val fragment: CategoryDetailsFragment) : () -> Unit {

    override fun invoke() {
        fragment.presenter.submitNewCategory()
    }

}
