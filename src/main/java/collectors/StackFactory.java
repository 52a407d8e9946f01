/*
 * A Supplier that returns a new empty Stack on each get call.
 */
package collectors;

import java.util.Stack;
import java.util.function.Supplier;

public final class StackFactory implements Supplier {

    @Override
    public final Object get() {
        return new Stack();
    }
}
