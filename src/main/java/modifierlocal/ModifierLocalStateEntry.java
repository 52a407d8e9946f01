package modifierlocal;

import androidx.compose.runtime.ParcelableSnapshotMutableState;

import com.google.android.gms.internal.measurement.q6_2;

import state.EqualityPolicy;
import state.StateFactory;

/**
 * Holds a single key whose value is kept in snapshot state.
 */
public final class ModifierLocalStateEntry extends q6_2
{
    public final ModifierLocalKey<?> key;
    public final ParcelableSnapshotMutableState value;

    public ModifierLocalStateEntry(ModifierLocalKey<?> key)
    {
        super();
        this.key = key;
        // The state starts at null and is filled later, for example by createStateEntry.
        this.value = StateFactory.createState(null, EqualityPolicy.INSTANCE);
    }

    public final boolean a(ModifierLocalKey<?> key)
    {
        // Matching is by identity, so only the exact key instance passed to the constructor is
        // found.
        return key == this.key;
    }

    /**
     * Read the modifier local value. This reads a snapshot aware value so it should be used
     * within a snapshot aware context.
     */
    public final Object b(ModifierLocalDefaultKey key)
    {
        // b may only be called with the held key, so a must be checked first.
        if (key != this.key)
        {
            throw new IllegalStateException("Check failed.");
        }

        Object current = value.getValue();

        return current == null ? null : current;
    }
}
