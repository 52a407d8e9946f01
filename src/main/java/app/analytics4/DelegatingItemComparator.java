/*
 * Orders CustomerContact objects by their contactType field alone, passing each pair of types to
 * the wrapped ContactSorting.TypeComparator; ItemFlagComparator wraps it to add tie-breaks.
 */
package app.analytics4;

import app.contacts.CustomerContact;

import java.util.Comparator;

public final class DelegatingItemComparator<T> implements Comparator {
    public final ContactSorting.TypeComparator comparator;

    public DelegatingItemComparator(ContactSorting.TypeComparator typeComparator) {
        this.comparator = typeComparator;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        // A raw Comparator, so any element that is not a CustomerContact fails this cast with a
        // ClassCastException.
        CustomerContact customerContact = (CustomerContact) obj;
        CustomerContact customerContact2 = (CustomerContact) obj2;
        return this.comparator.compare(customerContact.contactType, customerContact2.contactType);
    }
}
