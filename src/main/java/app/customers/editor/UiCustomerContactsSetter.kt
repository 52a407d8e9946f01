/*
 * Copies a UiCustomer with its contacts replaced, null allowed, and the copy recomputes its
 * visible contacts.
 */
package app.customers.editor

import app.contacts.CustomerUpdate

object UiCustomerContactsSetter : (UiCustomer, List<CustomerUpdate.ContactEntry>?) -> UiCustomer {
    override fun invoke(
        target: UiCustomer,
        value: List<CustomerUpdate.ContactEntry>?
    ) = target.copy(contacts = value)
}
