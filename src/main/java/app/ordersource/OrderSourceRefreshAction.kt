/*
 * Callback that re-runs the held fragment's layout setup each time it is invoked.
 */
package app.ordersource

import com.ecwid.android.feaures.order.source.impl.OrderSourceFragment

internal class OrderSourceRefreshAction(private val fragment: OrderSourceFragment) : () -> Unit {

    override fun invoke() {
        fragment.setupLayout()
    }
}
