/*
 * Adds a second key to the contact-type order of DelegatingItemComparator: contacts of equal type
 * are ordered by their primary flag.
 */
package app.analytics4;

import app.contacts.CustomerContact;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class ItemFlagComparator<T> implements Comparator {
    public final DelegatingItemComparator comparator;

    public ItemFlagComparator(DelegatingItemComparator delegatingItemComparator) {
        this.comparator = delegatingItemComparator;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        // Only a zero from the type comparison reaches the flag check; e.g. equal types with only
        // obj2 primary gives compareValues(true, false), which is positive, so obj2 sorts first.
        int compare = this.comparator.compare(obj, obj2);
        // Arguments are swapped so that primary contacts come first
        return compare == 0 ? ComparisonsKt.compareValues(Boolean.valueOf(((CustomerContact) obj2).primary), Boolean.valueOf(((CustomerContact) obj).primary)) : compare;
    }
}
