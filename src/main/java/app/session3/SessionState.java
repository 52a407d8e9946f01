/*
 * Holds an Analytics2 reference with two flags, started and stopped, both false at first;
 * AtomicBoolean lets threads flip them without locking.
 */
package app.session3;

import app.analytics.Analytics2;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SessionState {
    public final Analytics2 analytics;

    public final AtomicBoolean started;

    public final AtomicBoolean stopped;

    public SessionState(Analytics2 source) {
        this.analytics = source;
        this.started = new AtomicBoolean(false);
        this.stopped = new AtomicBoolean(false);
    }
}
