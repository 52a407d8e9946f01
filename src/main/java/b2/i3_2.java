package b2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

/** The short name under which the code calls Compose's snapshot state functions (androidx.compose.runtime.SnapshotStateKt). */
public final class i3_2 {

    private i3_2() {
    }

    /** mutableStateOf(value, policy). */
    public static <T> MutableState<T> f(T value, SnapshotMutationPolicy<T> policy) {
        return SnapshotStateKt.mutableStateOf(value, policy);
    }

    /** rememberUpdatedState(value): the remembered state, updated to value on each composition. */
    public static <T> MutableState<T> g(T value, Composer composer) {
        return (MutableState<T>) SnapshotStateKt.rememberUpdatedState(value, composer, 0);
    }
}
