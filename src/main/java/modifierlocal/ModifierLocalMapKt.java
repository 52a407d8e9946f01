package modifierlocal;

import kotlin.Pair;

public final class ModifierLocalMapKt {

    /**
     * Creates a state entry holding the key and value of the given pair.
     */
    public static final ModifierLocalStateEntry createStateEntry(Pair pair) {
        ModifierLocalStateEntry result = new ModifierLocalStateEntry((ModifierLocalKey) pair.getFirst());
        ModifierLocalKey key = (ModifierLocalKey) pair.getFirst();
        Object value = pair.getSecond();
        // This check always passes, because the entry was built from the same key object before
        // the value is stored in snapshot state.
        if (key != result.key) {
            throw new IllegalStateException("Check failed.");
        }
        result.value.setValue(value);
        return result;
    }
}
