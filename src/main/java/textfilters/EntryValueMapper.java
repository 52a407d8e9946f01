/*
 * Maps a map entry to its CharSequence value, for use where a Function over entries is expected.
 */
package textfilters;

import java.util.Map;
import java.util.function.Function;

public final class EntryValueMapper implements Function<Map.Entry<?, ? extends CharSequence>, CharSequence> {

    @java.lang.Override()
    public final CharSequence apply(Map.Entry<?, ? extends CharSequence> it) {
        return it.getValue();
    }
}
