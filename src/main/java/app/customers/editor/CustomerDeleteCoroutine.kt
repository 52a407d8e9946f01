/*
 * Suspending sequence for one customer id: it fetches the customer's info, logs a customer_deleted
 * event, then hands a CreateCustomerTarget for that id to onConfirmResult.
 */
package app.customers.editor

import app.customer.nav.CustomerEditorDestination
import com.ecwid.android.features.customers.editor.impl.ui.CustomerEditorViewModel

class CustomerDeleteCoroutine(
    private val editorViewModel: CustomerEditorViewModel,
    private val customerId: Long
) {

    suspend fun delete() {
        // The result is unused, but the later steps wait for this call to finish.
        editorViewModel.customerRepository
            .fetchCustomerInfo(customerId)
        editorViewModel.analytics.delegate
            .logEvent("customer_deleted")
        editorViewModel.onConfirmResult(
            CustomerEditorDestination.EditorTarget.CreateCustomerTarget(customerId)
        )
    }
}
