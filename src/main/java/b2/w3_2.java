package b2;

import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

/** The short name under which the code reads Compose's structural equality policy: a is structuralEqualityPolicy(). */
public final class w3_2 {

    public static final SnapshotMutationPolicy<Object> a = SnapshotStateKt.structuralEqualityPolicy();

    private w3_2() {
    }
}
