/*
 * Subclass of n_2 that adds no fields or methods.
 */
package app.prefs.proto;

import androidx.datastore.preferences.protobuf.n_2;

public final class EmptyProtoMessage extends n_2 {
}
