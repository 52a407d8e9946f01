package modifierlocal;

import uimodifier.Modifiers;

/**
 * A modifier local key-value pair.
 */
public interface ModifierLocalMapEntry<T> extends Modifiers.Element {
    /**
     * The key used to lookup this entry.
     */
    ModifierLocalDefaultKey<T> getKey();

    /**
     * The value assigned to the key.
     */
    T getValue();
}
