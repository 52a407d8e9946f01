/*
 * Passes Android 13+ asynchronous geocoder results to LocationGeocoder.deliverAddress, together
 * with the caller's callback.
 */
package app.profile3

import android.location.Address
import android.location.Geocoder
import android.os.Build
import androidx.annotation.RequiresApi

/** Forwards asynchronously decoded addresses to [LocationGeocoder.deliverAddress]. */
@RequiresApi(Build.VERSION_CODES.TIRAMISU)
class GeocodeResultListener(
    private val owner: LocationGeocoder,
    private val callback: (LocationEvent) -> Unit
) : Geocoder.GeocodeListener {
    override fun onGeocode(addresses: MutableList<Address>) {
        owner.deliverAddress(addresses, callback)
    }

    /**
     * An error is reported as an empty list, so deliverAddress finds no address and sends its
     * fallback event, and the callback is still called.
     */
    override fun onError(errorMessage: String?) {
        owner.deliverAddress(mutableListOf<Address>(), callback)
    }
}
