/*
 * A provider map with exactly one entry. It reports holding a key only when that key is the same
 * instance as the entry's key, and reading any other key throws.
 */
package modifierlocal;

import com.google.android.gms.internal.measurement.q6_2;

/**
 * Contains a single key-value pair.
 */
public final class ModifierLocalSingleEntry extends q6_2 {
    public ModifierLocalMapEntry<?> entry;

    @Override
    public final boolean a(ModifierLocalKey<?> key) {
        return key == entry.getKey();
    }

    @Override
    public final Object b(ModifierLocalDefaultKey key) {
        if (key != entry.getKey()) {
            throw new IllegalStateException("Check failed.");
        }
        return entry.getValue();
    }
}
