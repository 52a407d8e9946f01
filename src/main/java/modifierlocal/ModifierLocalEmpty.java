package modifierlocal;

import com.google.android.gms.internal.measurement.q6_2;

/**
 * An empty modifier local map, with no keys captured.
 */
public final class ModifierLocalEmpty extends q6_2 {
    public static final ModifierLocalEmpty INSTANCE = new ModifierLocalEmpty();

    @Override
    public final boolean a(ModifierLocalKey<?> key) {
        return false;
    }

    @Override
    public final Object b(ModifierLocalDefaultKey key) {
        // Callers must check a first, and since a is always false, b always throws.
        throw new IllegalStateException("");
    }
}
