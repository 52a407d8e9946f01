/*
 * Orders objects by their lowercase text; both must be Strings, or the cast throws
 * ClassCastException.
 */
package app.taldalin;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class CaseInsensitiveComparator<T> implements Comparator {
    @Override
    public int compare(Object object1, Object object2) {
        String lower1 = ((String) object1).toLowerCase();
        String lower2 = ((String) object2).toLowerCase();

        return ComparisonsKt.compareValues(lower1, lower2);
    }
}
