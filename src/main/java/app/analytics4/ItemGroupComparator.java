/*
 * Last layer of the contact ordering: type through ItemFlagComparator, then the primary flag, then
 * ascending position when both earlier keys tie.
 */
package app.analytics4;

import app.contacts.CustomerContact;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class ItemGroupComparator<T> implements Comparator {
    public final ItemFlagComparator comparator;

    public ItemGroupComparator(ItemFlagComparator itemFlagComparator) {
        this.comparator = itemFlagComparator;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        // E.g. equal type and flag at positions 3 and 1 gives compareValues(3, 1), which is
        // positive, so the contact at position 1 sorts first.
        int compare = this.comparator.compare(obj, obj2);
        // Ties are broken by position
        return compare == 0 ? ComparisonsKt.compareValues(Integer.valueOf(((CustomerContact) obj).position), Integer.valueOf(((CustomerContact) obj2).position)) : compare;
    }
}
