/*
 * When an editable view gains focus, logs the event and passes ProductFlagMapper.instance to the
 * view model's updateState.
 */
package app.customerdetails

import com.ecwid.android.customers.details.view.CustomerDetailsFragment
import app.customer2.ProductFlagMapper

internal class EditableFocusHandler constructor(private val view: CustomerDetailsFragment) : Function0<Unit> { override fun invoke() {
       val vm = view.getViewModel()
       vm.logger.log("onEditableViewFocused")
       vm.updateState(ProductFlagMapper.instance)
    }
}
