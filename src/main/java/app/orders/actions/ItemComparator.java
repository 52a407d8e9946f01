/*
 * Compares two objects by casting both to OptionSelection and comparing their sortKey values with
 * Kotlin's compareValues, so a null key sorts first.
 */
package app.orders.actions;

import java.util.Comparator;

import app.orders.mapping.OptionSelection;

import kotlin.comparisons.ComparisonsKt;

// Orders option selections by their sort key.
public final class ItemComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((OptionSelection) first).sortKey, ((OptionSelection) second).sortKey);
    }
}
