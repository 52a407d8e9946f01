/*
 * Creates a new measurement DeletionRequest.Builder from the Android ad services API and keeps no
 * reference to it.
 */
package app.ads.measurement;

import android.adservices.measurement.DeletionRequest;

public final class WebSourceDelegate {
    public static void createDeletionRequestBuilder() {
        new DeletionRequest.Builder();
    }
}
