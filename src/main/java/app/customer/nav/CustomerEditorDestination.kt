/*
 * View-model state holder whose value says which editor target is active; every target exposes a
 * customerId, which the existing-customer target takes from its Customer.
 */
package app.customer.nav

import app.contacts.Customer
import app.core2.StateViewModel2

class CustomerEditorDestination : StateViewModel2<CustomerEditorDestination.EditorTarget>() {
    sealed class EditorTarget(val customerId: Long) {
        class ExistingCustomerTarget(val customer: Customer) : EditorTarget(customer.customerId)
        class CreateCustomerTarget(customerId: Long) : EditorTarget(customerId)
        class CreateCustomerResultTarget(customerId: Long) : EditorTarget(customerId)
    }
}
