package app.ui.drawables

import android.view.View
import app.contacts.CustomerUpdate
import app.customer5.ContactAction
import com.ecwid.android.features.customers.common.groups.CustomerGroupChoosableItem
import com.ecwid.android.features.customers.details.impl.infopage.CustomerInfoFragment
import com.ecwid.android.ui.helper.chooseitem.ChooseItemFromBottomSheet
import featureflags.FeatureFlags

/**
 * The customer's group cell (kind 1, the customer info page): picks the customer's group from the store's
 * groups, or offers the upgrade where the plan has no customer groups.
 */
class GroupClickListener(private val fragment: CustomerInfoFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val viewModel = fragment.vm
        if (!FeatureFlags.customerGroupsEnabled.get()) {
            viewModel.postCommand(ContactAction.ShowCustomerGroupsUpgradeDialog)
            return
        }
        val chooser = ChooseItemFromBottomSheet<CustomerGroupChoosableItem>()
        chooser.items = viewModel.state.groups.map { CustomerGroupChoosableItem(it.displayName, it.id) }
        chooser.onItemClick = { item -> viewModel.onCustomerEdited(CustomerUpdate(groupId = item.groupId)) }
        chooser.show(fragment.childFragmentManager, "customer_group")
    }
}
