package app.ordersource

import com.ecwid.android.feaures.order.source.impl.OrderSourceFragment

/**
 * Refreshing only calls the fragment's setupLayout; this class keeps no state.
 */
class OrderSourceRefreshAction(private val fragment: OrderSourceFragment) : () -> Unit {

    override fun invoke() {
        fragment.setupLayout()
    }
}
