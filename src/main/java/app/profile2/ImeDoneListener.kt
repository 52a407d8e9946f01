/*
 * Calls the wrapped function only when the editor action id is IME_ACTION_DONE; a null id or any
 * other action does nothing.
 */
package app.profile2

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import kotlin.jvm.internal.Lambda

class ImeDoneListener(
    val function: () -> Unit
) : Lambda<Unit>(2), (Int?, KeyEvent?) -> Unit {
    override fun invoke(actionId: Int?, event: KeyEvent?) {
        if (actionId != null && actionId == EditorInfo.IME_ACTION_DONE) {
            function.invoke()
        }
    }
}
