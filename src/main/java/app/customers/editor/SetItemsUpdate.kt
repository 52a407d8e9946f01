/*
 * Function that returns a copy of a UiCustomer whose contacts list is replaced by the given one,
 * which may be null.
 */
package app.customers.editor

import app.contacts.CustomerUpdate

internal object SetItemsUpdate : (UiCustomer, List<CustomerUpdate.ContactEntry>?) -> UiCustomer {
    override fun invoke(customer: UiCustomer, contacts: List<CustomerUpdate.ContactEntry>?): UiCustomer {
        return customer.copy(contacts = contacts)
    }
}
