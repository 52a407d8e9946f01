package app.profile3

import android.annotation.SuppressLint
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.Build
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.location.LocationResult
import java.io.IOException
import java.util.Locale
import com.google.android.gms.location.FusedLocationProviderClient as LocationUpdatesClient
import com.google.android.gms.location.LocationCallback as MagicCallback
import text.StringFormatter

/**
 * Encapsulates all the logic needed to reverse geocode a Location object into a human-readable
 * representation.
 */
@SuppressLint("MissingPermission")
class LocationGeocoder {

    @JvmField var client: LocationUpdatesClient? = null
    
    @JvmField var locationCallback: LocationCallback? = null

    var activity: FragmentActivity? = null

    /**
     *  Handles final part of location data processing pipeline. It is invoked when decoded Address
     *  object is already available and maps it to the appropriate [LocationEvent] object.
     */
    fun deliverAddress(addresses: List<Address?>, callback: (LocationEvent) -> Unit) {
        // Null entries are skipped and only the first remaining address is used. An empty or
        // all-null list goes to the else branch.
        val address = addresses.filterNotNull().firstOrNull()
        val event = if (address != null) {
            // A missing street name or number becomes an empty string. Every field below is
            // defaulted the same way, so a partial address still maps.
            val street = StringFormatter.concat(address.thoroughfare ?: "", " ", address.subThoroughfare ?: "")
            val city = address.locality ?: ""
            val zipCode = address.postalCode ?: ""
            val state = address.adminArea ?: ""
            val countryIso = address.countryCode ?: ""
            val country = address.countryName ?: ""
            val location = LocationValue(
                    address = street,
                    city = city,
                    zip = zipCode,
                    state = state,
                    countryCode = countryIso,
                    countryName = country
            )
            LocationDecoded(location)
        } else {
            IllegalStateException("No addresses decoded")
            // With no usable address the caller still gets an event, so the callback runs on this
            // path too.
            DefaultPlanHolder()
        }
        callback.invoke(event)
    }


    /**
     * Forwards the most recent location of each location result to the [callback] object.
     */
    class LocationCallback(
            private val callback: LocationForwarder
    ) : MagicCallback() {
        override fun onLocationResult(result: LocationResult) {
            // Only the last entry is forwarded; when there is none, the callback is not called.
            result.locations.lastOrNull()?.also {
                callback.invoke(it)
            }
        }
    }

        /**
     *  Handles a valid Location object. Decoded location is delivered to the caller using the
     *  [callback] object. A particular implementation differs and depends on the Android API.
     */
    fun reverseGeocode(location: Location, callback: (LocationEvent) -> Unit) {
        // Geocoder needs a context. Without an activity, the default event is delivered at once.
        val context = activity ?: run {
            IllegalStateException("Activity is null")
            return callback.invoke(DefaultPlanHolder())
        }
        try {
            // Russian and English default locales are kept; any other language falls back to
            // English.
            val locale = Locale.getDefault().let {
                if (it.language == Locale("ru").language || it.language == Locale.ENGLISH.language) it else Locale.ENGLISH
            }
            val geocoder = Geocoder(context, locale)
            // From API 33, results arrive through a listener. Older versions call the blocking
            // getFromLocation here.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                val listener = GeocodeResultListener(this, callback)
                ReverseGeocoder.reverseGeocode(geocoder, location.latitude, location.longitude, listener)
            } else {
                // Asks for at most one result. A null return is treated as an empty list.
                val addresses = geocoder.getFromLocation(location.latitude, location.longitude, 1)
                deliverAddress(addresses ?: emptyList(), callback)
            }
        } catch (e: IOException) {
            // Only IOException is caught, and it is answered with the default event.
            return callback.invoke(DefaultPlanHolder())
        }
    }

    /**
     * MAX_LOCATION_AGE_MS is 60 * 60 * 1000 = 3,600,000 ms.
     */
    companion object {

        /** Maximum age of a last known location that is still reverse geocoded. */
        const val MAX_LOCATION_AGE_MS: Long = 60 * 60 * 1000 // an hour
    }
}
