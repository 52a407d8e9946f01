package app.profile3

import android.location.Location

/**
 * Reverse geocodes a location that is recent enough; a missing or stale location runs
 * [fallback] instead.
 */
class FreshLocationHandler(
    private val owner: LocationGeocoder,
    private val callback: (LocationEvent) -> Unit,
    private val fallback: () -> Unit
) : (Location?) -> Unit {
    override fun invoke(p1: Location?) {
        // Only a location strictly under an hour old is geocoded; for example, one from 59 minutes
        // ago. A null or older location runs fallback.
        if (p1 != null && System.currentTimeMillis() - p1.time < LocationGeocoder.MAX_LOCATION_AGE_MS) {
            owner.reverseGeocode(p1, callback)
        } else {
            fallback.invoke()
        }
    }
}
