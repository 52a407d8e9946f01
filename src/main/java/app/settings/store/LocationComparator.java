package app.settings.store;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import app.merchant.ShippingOption;

/**
 * Orders ShippingOption elements by ascending sortOrder.
 */
public final class LocationComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        return ComparisonsKt.compareValues(((ShippingOption) t).sortOrder, ((ShippingOption) t2).sortOrder);
    }
}
