/*
 * Java callers get snapshot states through create or createState, which behave alike: the value
 * and policy go straight to mutableStateOf, and the result comes back cast.
 */
package state;

import androidx.compose.runtime.ParcelableSnapshotMutableState;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * Makes Compose snapshot states, which on Android are ParcelableSnapshotMutableState.
 */
public final class StateFactory {
    private StateFactory() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static ParcelableSnapshotMutableState create(Object value, SnapshotMutationPolicy policy) {
        // A result of any other MutableState type would fail this cast with a ClassCastException.
        return (ParcelableSnapshotMutableState) SnapshotStateKt.mutableStateOf(value, policy);
    }

    public static ParcelableSnapshotMutableState createState(Object value, SnapshotMutationPolicy policy) {
        return create(value, policy);
    }
}
