/*
 * Declares a meter that hands out its DefaultBandwidthMeter and takes listeners, each registered
 * together with a Handler. ListenerRegistry keeps ListenerHolder entries in a
 * CopyOnWriteArrayList, so code can iterate the holders while others are added or removed without
 * a ConcurrentModificationException. In each holder, handler and listener are fixed at
 * construction; only the released flag can change.
 */
package app.media;

import android.os.Handler;

import java.util.concurrent.CopyOnWriteArrayList;

import app.transfer.TransferListener;

public interface BandwidthMeter {
    DefaultBandwidthMeter getBandwidthMeter();

    interface BandwidthEventListener {
        void onBandwidthSample(int i, long j, long j2);

        final class ListenerRegistry {
            public final CopyOnWriteArrayList<ListenerHolder> listeners = new CopyOnWriteArrayList<>();

            public static final class ListenerHolder {
                public final Handler handler;
                public final BandwidthEventListener listener;
                public boolean released;

                public ListenerHolder(Handler handler, BandwidthEventListener bandwidthEventListener) {
                    this.handler = handler;
                    this.listener = bandwidthEventListener;
                }
            }
        }
    }

    void addEventListener(Handler handler, BandwidthEventListener eventListener);

    void removeEventListener(TransferListener eventListener);
}
