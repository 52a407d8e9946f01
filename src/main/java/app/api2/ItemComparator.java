/*
 * Orders report items by their orderBy values using Kotlin's compareValues, which puts null before
 * any non-null value.
 */
package app.api2;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import report.data.ReportDetailsProportionalData;

public final class ItemComparator<T> implements Comparator<T> {

    /**
     * Both arguments must be ReportDetailsProportionalData, or the cast throws ClassCastException.
     */
    @Override
    public final int compare(Object a, Object b) {
        return ComparisonsKt.compareValues(
            ((ReportDetailsProportionalData) a).orderBy,
            ((ReportDetailsProportionalData) b).orderBy
        );
    }
}
