package modifierlocal;

/**
 * Reads modifier local values.
 */
public interface ModifierLocalReader {
    /**
     * Reads the current value of the given key.
     */
    Object readModifierLocal(ModifierLocalDefaultKey key);
}
