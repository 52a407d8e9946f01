/*
 * Comparator that StoreSummaryMapper uses to order enabled shipping options before their texts are
 * joined.
 */
package app.settings.store;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import app.merchant.ShippingOption2;

/**
 * Orders ShippingOption2 elements by ascending orderBy.
 */
public final class LocationComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        // compareValues ranks a null orderBy before any non-null value.
        return ComparisonsKt.compareValues(((ShippingOption2) t).getOrderBy(), ((ShippingOption2) t2).getOrderBy());
    }
}
