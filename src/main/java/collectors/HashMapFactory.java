/*
 * A Function that ignores its argument and returns a new empty HashMap on every call.
 */
package collectors;

import java.util.HashMap;
import java.util.function.Function;

public final class HashMapFactory implements Function {

    @Override
    public final Object apply(Object key) {
        return new HashMap();
    }
}
