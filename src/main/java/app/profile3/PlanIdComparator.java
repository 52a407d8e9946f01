/*
 * Orders Region objects by name; compareValues puts a null name first, and other types fail the
 * cast.
 */
package app.profile3;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class PlanIdComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        Region region = (Region) a;
        return ComparisonsKt.compareValues(region.name, ((Region) b).name);
    }
}
