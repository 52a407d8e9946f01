/*
 * Exposes a record's long timestamp alongside an EntityType snapshot.
 */
package app.data;

import app.kind.EntityType;

public interface VersionedRecord {
    long getTimestamp();

    EntityType getSnapshot();
}
