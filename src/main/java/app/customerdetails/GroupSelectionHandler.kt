/*
 * Turns a picked position in groupOptions into a CustomerUpdate carrying the new group id, and
 * sends it only when that id differs from the current customer's group.
 */
package app.customerdetails

import com.ecwid.android.customers.details.view.CustomerDetailsFragment
import app.contacts.CustomerUpdate

internal class GroupSelectionHandler constructor(private val view: CustomerDetailsFragment) : Function1<Int, Unit> { override fun invoke(index: Int) {
        // An index outside groupOptions is ignored silently.
        val selectedGroup = view.groupOptions.getOrNull(index) ?: return
        val vm = view.getViewModel()
        val currentGroup = vm.getCustomer()?.group
        val currentGroupId = currentGroup?.id
        if(selectedGroup.id != currentGroupId) {
            vm.logger.logValue(selectedGroup, "onGroupSelected({})")
            vm.applyCustomerUpdate(CustomerUpdate(groupId = selectedGroup.id))
        }
    }
}
