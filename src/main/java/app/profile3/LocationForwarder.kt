package app.profile3

import android.location.Location

/** Wraps the reverse geocoder callback single-argument call. */
class LocationForwarder(
    private val owner: LocationGeocoder,
    private val callback: (LocationEvent) -> Unit
) : (Location) -> Unit {
    override fun invoke(p1: Location) {
        // Only adapts the signature; all handling happens in reverseGeocode.
        owner.reverseGeocode(p1, callback)
    }
}
