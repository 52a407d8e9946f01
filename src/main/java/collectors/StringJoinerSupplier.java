/*
 * Supplier of jsoup StringJoiners; each get call builds a fresh joiner that uses the delimiter
 * given to the constructor.
 */
package collectors;

import java.util.function.Supplier;

import org.jsoup.internal.StringUtil;

public final class StringJoinerSupplier implements Supplier {

    public final String delimiter;

    @Override
    public final Object get() {
        return new StringUtil.StringJoiner(this.delimiter);
    }

    public StringJoinerSupplier(String deli) {
        super();
        this.delimiter = deli;
    }
}
