package com.android.billingclient.api

import com.google.android.gms.maps.MapView

/**
 * Holds a screen's map view and runs calls on it (its lifecycle calls, its content), under the short name the
 * map screens use.
 */
class d0_2(private val mapView: MapView) {

    fun <R> a(action: (MapView) -> R): R = action(mapView)
}
