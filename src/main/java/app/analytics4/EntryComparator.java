/*
 * Orders CustomerUpdate.ContactEntry objects by their contactType field alone, passing each pair
 * of types to the wrapped ContactSorting.TypeComparator.
 */
package app.analytics4;

import app.contacts.CustomerUpdate;

import java.util.Comparator;

public final class EntryComparator<T> implements Comparator {
    public final ContactSorting.TypeComparator comparator;

    public EntryComparator(ContactSorting.TypeComparator typeComparator) {
        this.comparator = typeComparator;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        // A raw Comparator, so a list holding anything but ContactEntry objects fails this cast
        // with a ClassCastException.
        CustomerUpdate.ContactEntry contactEntry = (CustomerUpdate.ContactEntry) obj;
        CustomerUpdate.ContactEntry contactEntry2 = (CustomerUpdate.ContactEntry) obj2;
        return this.comparator.compare(contactEntry.contactType, contactEntry2.contactType);
    }
}
