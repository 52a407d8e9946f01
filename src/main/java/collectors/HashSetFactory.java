/*
 * A Function that ignores its argument and returns a new empty HashSet on every call.
 */
package collectors;

import java.util.HashSet;
import java.util.function.Function;

public final class HashSetFactory implements Function {

    @Override
    public final Object apply(Object key) {
        return new HashSet();
    }
}
