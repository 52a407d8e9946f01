package modifierlocal;

import uimodifier.Modifiers;

/**
 * A modifier element that is handed a reader for modifier local values.
 */
public interface ModifierLocalProviderNode extends Modifiers.Element {
    /**
     * Attaches the reader that can be used to look up modifier local values.
     */
    void attachModifierLocal(ModifierLocalReader modifierLocalManager);
}
