/*
 * Shows or hides an address view's map and its card, then starts async map loading when
 * coordinates exist. Called with a MapView, it returns the address view's coordinates, or null
 * when it has none.
 */
package app.ui.map

import androidx.cardview.widget.CardView
import app.delivery.MapReadyCallback
import app.views.ViewUtils
import com.ecwid.android.ui.order.MapCoordinates
import com.ecwid.android.ui.widgets.OrderAddressView
import com.google.android.gms.maps.MapView

class MapPanelUpdater(val addressView: OrderAddressView, private val showMap: Boolean) : Function1<MapView, MapCoordinates?> {


    override operator fun invoke(mapView: MapView): MapCoordinates? {
        val mapCard: CardView = addressView.cardView

        listOf(mapView, mapCard).forEach { ViewUtils.setVisible(it, showMap) }

        // The address view's own map is initialized only while shown, and only once.
        if (showMap) {
            val mv = addressView.mapView
            if (!mv.initialized) {
                mv.initialize()
            }
        }

        val mapCoordinates = addressView.mapCoordinates
        // Loading is requested whenever coordinates are present, even when the map is hidden.
        if (mapCoordinates != null) {
            mapView.getMapAsync(MapReadyCallback(mapCoordinates))
        }
        return mapCoordinates
    }

}
