/*
 * BiConsumer that casts its arguments and adds the text, as a CharSequence, to the given jsoup
 * StringJoiner.
 */
package collectors;

import java.util.function.BiConsumer;

import org.jsoup.internal.StringUtil;

public final class StringJoinerAccumulator implements BiConsumer {

    @Override
    public final void accept(Object joiner, Object text) {
        ((StringUtil.StringJoiner) joiner).add((CharSequence) text);
    }
}
