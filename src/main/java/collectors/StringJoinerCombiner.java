/*
 * Merges two jsoup StringJoiners by completing the second into a string and appending that string
 * to the first. The first joiner is then returned.
 */
package collectors;

import java.util.function.BinaryOperator;

import org.jsoup.internal.StringUtil;

public final class StringJoinerCombiner implements BinaryOperator {

    @Override
    public final Object apply(Object first, Object second) {
        StringUtil.StringJoiner joiner = (StringUtil.StringJoiner) first;
        StringUtil.StringJoiner other = (StringUtil.StringJoiner) second;

        String completed = other.complete();
        joiner.append(completed);
        return joiner;
    }
}
