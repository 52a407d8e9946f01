/*
 * Resets the owning DefaultBandwidthMeter when ChatState reports a new network type. A change is
 * applied only if it differs from the stored type and either the stored type is 0 or
 * resetOnNetworkTypeChange is set. Types 0, 1 and 8 are stored, but they leave the estimate and
 * the statistics as they were.
 */
package app.media;

import android.os.SystemClock;

import app.media.common.ChatState;

public final class NetworkChangeListener implements ChatState.Listener {
    public final DefaultBandwidthMeter owner;

    public NetworkChangeListener(DefaultBandwidthMeter defaultBandwidthMeter) {
        this.owner = defaultBandwidthMeter;
    }

    @Override
    public final void onNetworkTypeChanged(int i) {
        DefaultBandwidthMeter owner = this.owner;
        // Locking the meter keeps this group of field writes atomic with respect to other code
        // that synchronizes on the same meter.
        synchronized (owner) {
            int networkType = owner.networkType;
            if ((networkType == 0 || owner.resetOnNetworkTypeChange) && networkType != i) {
                owner.networkType = i;
                if (i != 1 && i != 0 && i != 8) {
                    owner.bitrateEstimate = owner.getInitialBitrateEstimate(i);
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    // The running sample is reported before it is discarded. Its elapsed time is
                    // the ms since sampleStartTimeMs while streamCount is positive, else 0; it
                    // carries the bytes so far and the new initial estimate.
                    owner.notifyBandwidthSample(owner.streamCount > 0 ? (int) (elapsedRealtime - owner.sampleStartTimeMs) : 0, owner.sampleBytesTransferred, owner.bitrateEstimate);
                    owner.sampleStartTimeMs = elapsedRealtime;
                    owner.sampleBytesTransferred = 0L;
                    owner.totalBytesTransferred = 0L;
                    owner.totalElapsedTimeMs = 0L;
                    // Start the percentile estimate over for the new network
                    SlidingPercentile slidingPercentile = owner.slidingPercentile;
                    slidingPercentile.samples.clear();
                    // A sortOrder of -1 matches neither 0 nor 1, so the next addSample or
                    // getPercentile call sorts again. The indexes also restart at 0.
                    slidingPercentile.sortOrder = -1;
                    slidingPercentile.nextSampleIndex = 0;
                    slidingPercentile.totalWeight = 0;
                }
            }
        }
    }
}
