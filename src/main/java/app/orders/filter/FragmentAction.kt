/*
 * Runs one action chosen by emplacement: 0 flushes the analytics tracker, and any other value sets
 * up the layout of a select-orders list fragment.
 */
package app.orders.filter

import app.api.AnalyticsTracker
import com.ecwid.android.ui.orders.selectorders.orderslist.SelectOrdersListFragment
import com.ecwid.android.ui.skeleton.fragment.BaseViewBindingFragmentTemplate

internal class FragmentAction(
    private val fragment: BaseViewBindingFragmentTemplate<*>,
    private val emplacement: Int,
)
    : () -> Unit {

    override fun invoke() {
        when (emplacement) {
            0 -> AnalyticsTracker.flush()
            else -> (fragment as SelectOrdersListFragment).setupLayout()
        }
    }
}
