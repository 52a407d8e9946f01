/*
 * Navigator holding one snapshot-observable state, initialised to a zero packed offset.
 */
package ui.motion;

import androidx.compose.runtime.ParcelableSnapshotMutableState;

import runtime.EqualityPolicy;
import runtime.StateFactory;
import unit.PackedOffset;

public final class ObservableFlingState implements Navigator {
    public final ParcelableSnapshotMutableState state;

    public ObservableFlingState() {
        // EqualityPolicy.INSTANCE is handed to the state factory together with the initial value.
        this.state = StateFactory.create(new PackedOffset(0L), EqualityPolicy.INSTANCE);
    }
}
