/*
 * Orders ReportDetailsProportionalData items by their orderBy field with Kotlin's compareValues,
 * which places a null orderBy before any non-null one.
 */
package api;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import report.data.ReportDetailsProportionalData;

public final class SecondaryValueComparator<T> implements Comparator<T> {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        // Both arguments are cast, so passing any other type throws ClassCastException.
        return ComparisonsKt.compareValues(((ReportDetailsProportionalData) obj).orderBy, ((ReportDetailsProportionalData) obj2).orderBy);
    }
}
