package modifierlocal;

import kotlin.jvm.functions.Function0;

/**
 * A modifier local key whose default value is produced by a factory.
 */
public final class ModifierLocalDefaultKey<T> extends ModifierLocalKey<T> {
    /**
     * The factory supplies the value when no ancestor provides this key.
     */
    public ModifierLocalDefaultKey(Function0 defaultFactory)
    {
        super(defaultFactory);
    }
}
