/*
 * Close callback for the fulfillment status selection fragment; invoking it only calls
 * setupLayout.
 */
package app.orders.fulfillment

import com.ecwid.android.ui.orders.selectorders.status.fulfillment.SelectOrdersListFulfillmentStatusFragment

class FragmentCloseLambda(private val fragment: SelectOrdersListFulfillmentStatusFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.setupLayout()
    }
}
