/*
 * Captures a listener holder and one bandwidth sample, so that a later run() can call
 * onBandwidthSample with the three stored values unchanged. run does not check the holder's
 * released flag.
 */
package app.media;

import app.media.BandwidthMeter.BandwidthEventListener.ListenerRegistry.ListenerHolder;

public final class DispatchRunnable implements Runnable {
    public final ListenerHolder holder;

    public final int eventType;

    public final long bitrateEstimate;

    public final long elapsedMs;

    public DispatchRunnable(ListenerHolder listenerHolder, int i, long j, long j2) {
        this.holder = listenerHolder;
        this.eventType = i;
        this.bitrateEstimate = j;
        this.elapsedMs = j2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        holder.listener.onBandwidthSample(eventType, bitrateEstimate, elapsedMs);
    }
}
