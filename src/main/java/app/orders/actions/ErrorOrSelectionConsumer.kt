package app.orders.actions

import app.ui.window.KeyboardUtils
import com.ecwid.android.ui.selection2.view.accountsettings.SingleItemSelectFragment
import order.editor.ErrorHandler2

internal class ErrorOrSelectionConsumer(
    private val kind: Int,
    private val target: Any,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // kind 0 forwards an error; any other kind passes the selected item to the fragment
        when (kind) {
            // Needs target to be an ErrorHandler2 and p1 a Throwable, or the casts throw.
            0 -> (target as ErrorHandler2).invoke(p1 as Throwable)
            else -> with(target as SingleItemSelectFragment<*, Any>) {
                // The keyboard is hidden before the selection reaches the search controller.
                KeyboardUtils.hideKeyboard(this)
                getSearchController().onItemSelected(p1 as Any)
            }
        }
    }
}
