/*
 * Takes the geocoded billing address and skips it when the coordinates are null or equal to the
 * stored ones. Otherwise it copies them into the presenter's state and shows them on the
 * fragment's billing address view, if a fragment is attached.
 */
package app.orderpayment.listeners

import com.ecwid.android.ui.order.MapCoordinates

class OrderLocationListener(private val presenter: OrderPaymentInfoPresenter) :
    (Pair<Any, MapCoordinates?>) -> Unit {
    override fun invoke(result: Pair<Any, MapCoordinates?>) {
        result.second?.let { orderLocation ->
            if (presenter.state.billingAddressLocation != orderLocation) {
                presenter.state =
                    presenter.state.copy(billingAddressLocation = orderLocation)
                presenter.paymentInfoFragment?.let { fragment ->
                    fragment.billingAddressView.mapCoordinates = orderLocation
                }
            }
        }
    }
}
