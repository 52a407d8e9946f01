package ui.orderdetails

import com.ecwid.android.ui.order.MapCoordinates
import io.reactivex.rxjava3.functions.Consumer

/**
 * Shows the geocoded shipping address on the order's map. A null location is ignored, and equal coordinates are not
 * shown again.
 */
class AddressCoordinatesResultHandler(private val presenter: OrderDetailsPresenter) :
    Consumer<Pair<String, MapCoordinates?>> {
    override fun accept(result: Pair<String, MapCoordinates?>) {
        val coordinates = result.second ?: return
        if (presenter.mapCoordinates == coordinates) return
        presenter.mapCoordinates = coordinates
        presenter.view?.showMap(coordinates)
    }
}
