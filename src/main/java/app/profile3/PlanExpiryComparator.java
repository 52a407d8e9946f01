/*
 * Orders Country objects by name using compareValues, which puts a null name before any non-null
 * one.
 */
package app.profile3;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class PlanExpiryComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        Country country = (Country) a;
        return ComparisonsKt.compareValues(country.name, ((Country) b).name);
    }
}
