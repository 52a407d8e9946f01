package app.selection

import android.view.View

/**
 * Posted after a tap on a button that the tap disabled: with kind 1 (the wizard's top button) it enables the
 * button again, once the tap has been handled. The target of kind 1 is that button.
 */
class RetryOrEnableAction(private val target: Any, private val kind: Int) : () -> Unit {

    override fun invoke() {
        if (kind == 1) {
            (target as View).isEnabled = true
        }
    }
}
