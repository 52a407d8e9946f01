/*
 * Subclass of n_2 that carries one TimeRange, fixed at construction.
 */
package app.prefs.proto;

import androidx.datastore.preferences.protobuf.n_2;

import app.datefilter.TimeRange;

public final class WrappedProtoMessage extends n_2 {
    public final TimeRange message;

    public WrappedProtoMessage(TimeRange message) {
        this.message = message;
    }
}
