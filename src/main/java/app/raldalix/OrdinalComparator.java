/*
 * Orders StorePlatform values by their enum declaration order. Both arguments are cast to
 * StorePlatform, so any other type throws ClassCastException.
 */
package app.raldalix;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import app.profile3.AccountSettings;

public final class OrdinalComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object t, Object t2) {
        return ComparisonsKt.compareValues(((AccountSettings.StorePlatform) t).ordinal(), ((AccountSettings.StorePlatform) t2).ordinal());
    }
}
