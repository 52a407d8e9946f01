/*
 * A Function that ignores its argument and returns a new empty IdentityHashMap, whose keys compare
 * by reference.
 */
package collectors;

import java.util.IdentityHashMap;
import java.util.function.Function;

public final class IdentityHashMapFactory implements Function {

    @Override
    public final Object apply(Object key) {
        return new IdentityHashMap();
    }
}
