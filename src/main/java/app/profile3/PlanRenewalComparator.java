/*
 * Orders Currency objects by currencyName with compareValues, where null sorts first; any other
 * argument type throws ClassCastException.
 */
package app.profile3;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class PlanRenewalComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        Currency currency = (Currency) a;
        return ComparisonsKt.compareValues(currency.currencyName, ((Currency) b).currencyName);
    }
}
