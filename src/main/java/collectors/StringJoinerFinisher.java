/*
 * Function that completes a jsoup StringJoiner and returns its joined String.
 */
package collectors;

import java.util.function.Function;

import org.jsoup.internal.StringUtil;

public final class StringJoinerFinisher implements Function {

    @Override
    public final Object apply(Object joiner) {
        return ((StringUtil.StringJoiner) joiner).complete();
    }
}
