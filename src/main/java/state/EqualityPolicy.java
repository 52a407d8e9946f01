package state;

import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * Compose's structural equality policy: a snapshot state changes only when its new value is not equal to the old.
 */
public final class EqualityPolicy {
    public static final SnapshotMutationPolicy<Object> INSTANCE = SnapshotStateKt.structuralEqualityPolicy();

    public static final SnapshotMutationPolicy<Object> structural = INSTANCE;

    private EqualityPolicy() {
    }
}
