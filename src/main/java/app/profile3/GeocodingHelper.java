/*
 * Turns an address text into map coordinates, returning null whenever the feature flags aren't
 * ready, the text is blank, the geocoder fails or the first match lacks a position.
 */
package app.profile3;

import android.location.Address;
import android.location.Geocoder;

import app.auth3.AppModule;
import featureflags.FeatureFlags;
import app.di10.RepositoryGroup;

import com.ecwid.android.intercommunication.AbstractApplication;
import com.ecwid.android.ui.order.MapCoordinates;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/**
 * Looks up map coordinates for an address text with Android's [Geocoder].
 */
public final class GeocodingHelper {

    public static final GeocodingHelper INSTANCE = new GeocodingHelper();

    public static MapCoordinates geocodeAddress(String query) {
        AppModule module = RepositoryGroup.REPOSITORY;
        FeatureFlags flags = module.getRepository();
        // Checked before any geocoding, so nothing is looked up until the flags report ready.
        if (!flags.isReadyLazy()) {
            return null;
        }

        Object value;
        try {
            List<Address> results;
            // Blank text skips the Geocoder, becomes an empty list and ends as null below.
            if (StringsKt.isBlank(query)) {
                results = null;
            } else {
                AbstractApplication application = module.getApplication();
                // Asks for at most one match; this call blocks, so it belongs off the main thread.
                results = new Geocoder(application).getFromLocationName(query, 1);
            }
            value = results == null ? CollectionsKt.emptyList() : results;
        } catch (Throwable e) {
            // Any geocoder failure is treated as "no coordinates".
            value = null;
        }
        List<Address> addresses = (List<Address>) value;

        if (addresses == null) {
            return null;
        }
        Address addr = CollectionsKt.firstOrNull(addresses);
        if (addr == null) {
            return null;
        }

        // A match without both latitude and longitude gives null rather than partial coordinates.
        if (!addr.hasLatitude() || !addr.hasLongitude()) {
            return null;
        }

        return new MapCoordinates(addr.getLatitude(), addr.getLongitude());
    }

    private GeocodingHelper() {
    }
}
