package app.animation2;

import androidx.compose.runtime.ParcelableSnapshotMutableState;

import b2.i3_2;
import b2.t3_2;
import b2.w3_2;

public final class SnapshotValueHolder<T> implements t3_2<T> {

    public final ParcelableSnapshotMutableState value;

    public SnapshotValueHolder(T value) {

        // Reads go through Compose snapshot state, so they are tracked by Compose.
        this.value = i3_2.f(value, w3_2.a);

    }

    @Override
    public final T getValue() {

        return (T) this.value.getValue();

    }

}
