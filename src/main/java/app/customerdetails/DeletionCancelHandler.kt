/*
 * Logs that deleting the customer was cancelled, using the logger of the fragment's view model.
 */
package app.customerdetails

import com.ecwid.android.customers.details.view.CustomerDetailsFragment

internal class DeletionCancelHandler constructor(private val view: CustomerDetailsFragment) : Function0<Unit> { override fun invoke() {
        val vm = view.getViewModel()
        vm.logger.log("onCustomerDeletionCancelled")
    }
}
