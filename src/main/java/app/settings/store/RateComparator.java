package app.settings.store;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import app.merchant.ProfilePaymentOption;

/**
 * Orders ProfilePaymentOption elements by ascending orderBy. Elements of any other type fail the
 * cast.
 */
public final class RateComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        return ComparisonsKt.compareValues(((ProfilePaymentOption) t).getOrderBy(), ((ProfilePaymentOption) t2).getOrderBy());
    }
}
