/*
 * Predicate that keeps only non-null CharSequenceTranslator instances by passing each to
 * Objects.nonNull.
 */
package textfilters;

import java.util.Objects;
import java.util.function.Predicate;

import org.apache.commons.text.translate.CharSequenceTranslator;

public final class NonNullFilter implements Predicate<CharSequenceTranslator> {

    @java.lang.Override()
    public final boolean test(CharSequenceTranslator it) {
        return Objects.nonNull(it);
    }
}
