package app.analytics4

import app.contacts.CustomerContact.ContactType

/** Sorts a customer's contacts for the contact list and the editor (see ContactSorting). */
class AnalyticsTracker {

    fun groupOf(type: ContactType): Int = ContactSorting.groupOf(type)

    /** Contact types in list order. */
    class ContactOrder : ContactSorting.TypeComparator()
}
