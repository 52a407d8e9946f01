/*
 * A Function that ignores its argument and returns a new empty ArrayList on every call.
 */
package collectors;

import java.util.ArrayList;
import java.util.function.Function;

public final class ArrayListFactory implements Function {

    @Override
    public final Object apply(Object key) {
        return new ArrayList();
    }
}
