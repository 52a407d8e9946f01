package app.delivery

import com.ecwid.android.ui.order.MapCoordinates
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

/** Once the address card's map is ready, marks the address's coordinates and centres the map on them. */
class MapReadyCallback(private val coordinates: MapCoordinates) : OnMapReadyCallback {
    override fun onMapReady(map: GoogleMap) {
        val position = LatLng(coordinates.latitude, coordinates.longitude)
        map.addMarker(MarkerOptions().position(position))
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(position, STREET_ZOOM))
    }

    private companion object {
        const val STREET_ZOOM = 15f
    }
}
