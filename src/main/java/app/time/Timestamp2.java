/*
 * Immutable holder for a single long timestamp, set once at construction.
 */
package app.time;

public final class Timestamp2 {

    public final long timestamp;

    public Timestamp2(long timestamp) {
        this.timestamp = timestamp;
    }
}
