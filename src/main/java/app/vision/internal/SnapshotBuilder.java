/*
 * Mutable builder for Snapshot. Each field starts null, and Snapshot copies the fields as they
 * stand.
 */
package app.vision.internal;

public final class SnapshotBuilder {
    public SnapshotBuilder() {
    }

    public Boolean firstFlag = null;
    public Long longValue = null;
    public EventTypeEnum eventType = null;
    public Boolean secondFlag = null;
    public Boolean thirdFlag = null;
}
