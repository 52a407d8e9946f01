/*
 * Reacts to a location-settings check. When settings are satisfied it replaces the callback held
 * on the shared LocationGeocoder and asks that geocoder's fused client for one high-accuracy fix,
 * which a LocationForwarder built from the geocoder and the PostEventFunction receives. When the
 * user can fix the settings, it opens the system resolution flow from the activity. The geocoder's
 * locationCallback field is shared state that this class both reads and overwrites, so a request
 * made through it earlier is removed before the next one starts.
 */
package app.profile3;

import android.app.PendingIntent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import app.location.ui.PostEventFunction;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.Priority;

public final class LocationSettingsCallback<R extends Result> implements ResultCallback<LocationSettingsResult> {
    public final FragmentActivity activity;
    public final PostEventFunction client;
    public final LocationGeocoder state;

    @Override
    public final void onResult(LocationSettingsResult settingsResult) {
        Status status = settingsResult.getStatus();
        switch (status.getStatusCode()) {
            case LocationSettingsStatusCodes.SUCCESS:
                FusedLocationProviderClient locationClient = state.client;
                // Removing the earlier callback first keeps repeated successes from stacking
                // updates on the same client.
                LocationGeocoder.LocationCallback previousCallback = state.locationCallback;
                if (previousCallback != null) {
                    locationClient.removeLocationUpdates(previousCallback);
                }
                // Stored back on the shared state so the next success can find and remove it.
                LocationGeocoder.LocationCallback locationCallback = state.locationCallback =
                        new LocationGeocoder.LocationCallback(new LocationForwarder(state, client));

                // One high-accuracy update: asked for every second, delivered within two.
                LocationRequest request = new LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 1000L)
                        .setMinUpdateIntervalMillis(1000L)
                        .setMaxUpdateDelayMillis(2000L)
                        .setMaxUpdates(1)
                        .build();

                // The listener is bound to the calling thread's looper; on a thread without a
                // looper this is null and the request fails.
                Looper looper = Looper.myLooper();
                locationClient.requestLocationUpdates(request, locationCallback, looper);
                break;
            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                try {
                    // The user can resolve the settings; without a PendingIntent nothing is
                    // launched.
                    PendingIntent pendingIntent = status.getResolution();
                    if (pendingIntent != null) {
                        // Request code 150 is what the activity gets back with the resolution
                        // outcome; the three zeros pass no extra intent flags.
                        activity.startIntentSenderForResult(pendingIntent.getIntentSender(), 150, null, 0, 0, 0);
                    }
                } catch (Throwable th) {
                    // Any exception while launching is caught, so nothing escapes this callback.
                }
                // Any other status code, such as settings change unavailable, falls through and
                // does nothing.
                break;
        }
    }

    public LocationSettingsCallback(LocationGeocoder locationGeocoder, PostEventFunction postEventFunction, FragmentActivity fragmentActivity) {
        this.state = locationGeocoder;
        this.client = postEventFunction;
        this.activity = fragmentActivity;
    }
}
