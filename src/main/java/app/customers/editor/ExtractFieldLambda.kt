/*
 * Getter function that reads the contacts list off a UiCustomer, yielding null when the customer's
 * contacts are null.
 */
package app.customers.editor

import app.contacts.CustomerUpdate

internal object ExtractFieldLambda : (UiCustomer) -> List<CustomerUpdate.ContactEntry>? {
    override fun invoke(customer: UiCustomer): List<CustomerUpdate.ContactEntry>? = customer.contacts
}
