/*
 * A no-argument callback whose behaviour is chosen by kind. Kind 0 opens notification settings and
 * returns Unit; any other kind pastes through a SelectionManager and returns true.
 */
package app.orders.list2

import app.selection.SelectionManager
import com.ecwid.android.orders.list.view.OrdersListFragment
import kotlin.jvm.internal.Lambda

class EnableNowClickListener(val target: Any, val kind: Int) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        // The target must be the type its branch casts to, or the cast throws ClassCastException.
        when (kind) {
            0 -> {
                (target as OrdersListFragment).viewModel.navigator.openNotificationSettings()
                return Unit
            }
            else -> {
                (target as SelectionManager).paste()
                return true
            }
        }
    }
}
