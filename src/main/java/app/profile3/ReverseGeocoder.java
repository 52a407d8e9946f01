/*
 * Asks the Geocoder for at most one address near the given coordinates, delivered to the listener.
 */
package app.profile3;

import android.location.Geocoder;

public final class ReverseGeocoder {
    public static void reverseGeocode(Geocoder geocoder, double latitude, double longitude, GeocodeResultListener listener) {
        geocoder.getFromLocation(latitude, longitude, 1, listener);
    }
}
