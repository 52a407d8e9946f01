/*
 * On keyboard action id 6, reads the fragment's form data and passes it to the view model's
 * saveCustomerChanges2; other ids, and null, do nothing.
 */
package app.customerdetails

import android.view.KeyEvent
import com.ecwid.android.customers.details.view.CustomerDetailsFragment

internal class KeyboardDoneHandler constructor(private val view: CustomerDetailsFragment) : Function2<Int?, KeyEvent?, Unit> { override fun invoke(actionId: Int?, event: KeyEvent?) {
        if(actionId != null) {
            if(actionId == 6) {
                val vm = view.getViewModel()
                var formData = view.readFormData()
                vm.logger.log("onKeyboardDoneButtonClick")
                vm.saveCustomerChanges2(formData)
            }
        }
    }
}
