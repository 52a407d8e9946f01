/*
 * Immutable copy of a SnapshotBuilder's five fields, taken at construction. Every field is a boxed
 * type, so any value left unset on the builder is null here.
 */
package app.vision.internal;

public final class Snapshot {
    public Snapshot(SnapshotBuilder snapshotBuilder) {
        this.firstFlag = snapshotBuilder.firstFlag;
        this.longValue = snapshotBuilder.longValue;
        this.eventType = snapshotBuilder.eventType;
        this.secondFlag = snapshotBuilder.secondFlag;
        this.thirdFlag = snapshotBuilder.thirdFlag;
    }

    public final Boolean firstFlag;
    public final Long longValue;
    public final EventTypeEnum eventType;
    public final Boolean secondFlag;
    public final Boolean thirdFlag;
}
