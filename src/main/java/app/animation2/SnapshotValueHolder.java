/*
 * Exposes a value held in Compose snapshot state through the read-only State interface.
 */
package app.animation2;

import androidx.compose.runtime.ParcelableSnapshotMutableState;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

public final class SnapshotValueHolder<T> implements State<T> {

    public final ParcelableSnapshotMutableState value;

    public SnapshotValueHolder(T value) {

        // With the structural policy, writing a value equal by equals() to the current one does
        // not count as a change.
        this.value = (ParcelableSnapshotMutableState) SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());

    }

    @Override
    public final T getValue() {

        // A read inside composition is recorded, so the reading scope recomposes when this state
        // changes.
        return (T) this.value.getValue();

    }

}
