/*
 * Function object that reads a UiCustomer's contact list, which may be null.
 */
package app.customers.editor

import app.contacts.CustomerUpdate

object ContactsGetter : (UiCustomer) -> List<CustomerUpdate.ContactEntry>? {
    override fun invoke(input: UiCustomer) = input.contacts
}
