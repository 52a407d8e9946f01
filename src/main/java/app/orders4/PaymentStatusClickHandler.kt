/*
 * Mode picks the role: mode 0 hands a loaded Page to a paging callback, while any other mode
 * applies a chosen PaymentStatus to the order open in a PaymentStatusesPresenter's fragment. The
 * receiver and value types must match the mode, or the casts throw ClassCastException.
 */
package app.orders4

import com.ecwid.android.data.orders.objects.status.PaymentStatus
import pagination.Page
import app.paging.list.CouponListCallback
import app.paymentstatus.PaymentStatusesPresenter

class PaymentStatusClickHandler(private val receiver: Any, val mode: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> (receiver as CouponListCallback<*>).setLoadedPage(value as Page<*>)
            else -> {
                val status = value as PaymentStatus
                val presenter = receiver as PaymentStatusesPresenter
                // Nothing happens if the fragment or its orderId is null.
                presenter.fragment?.let { fragment ->
                    fragment.orderId?.let { orderId ->
                        presenter.pendingCount++
                        presenter.fragment?.let { it.adapter.notifyDataSetChanged() }
                        OrdersModel.setPaymentStatus(orderId, status)
                        // cardListWidget must be set here, or the !! throws NullPointerException.
                        presenter.fragment?.let { it.cardListWidget!!.showHorizontalProgressBar() }
                    }
                }
            }
        }
    }
}
