/*
 * Base comparator that orders elements by currency name with a default-locale collator at primary
 * strength, so case and accents are ignored. Elements must be Currency instances or compare throws
 * ClassCastException.
 */
package app.util.sort;

import java.text.Collator;
import java.util.Comparator;

import app.profile3.Currency;

public abstract class CollatedNameComparator<T>
        implements Comparator<T> {
    public final Collator collator;

    public CollatedNameComparator() {
        final Collator collator = Collator.getInstance();
        collator.setStrength(Collator.PRIMARY);
        this.collator = collator;
    }

    @Override
    public final int compare(final T lValue, final T rValue) {
        final String lName = ((Currency) lValue).currencyName;
        final String rName = ((Currency) rValue).currencyName;

        return this.collator.compare(lName, rName);
    }
}
