/*
 * Orders KeyValueAdapter items by their value with Kotlin's compareValues, where a null value
 * sorts before any non-null one. Both arguments must be KeyValueItem.
 */
package app.orderpayment.listeners;

import java.util.Comparator;

import app.keyvalue.KeyValueAdapter;

import kotlin.comparisons.ComparisonsKt;

public final class ValueComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return ComparisonsKt.compareValues(((KeyValueAdapter.KeyValueItem) a).getValue(), ((KeyValueAdapter.KeyValueItem) b).getValue());
    }
}
