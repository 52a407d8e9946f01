package datasource

import app.api.AnalyticsTracker
import app.transition2.ResourceResolver
import com.ecwid.android.ui.helper.chooseitem.ChooseItemFromBottomSheet
import com.github.terrakok.cicerone.androidx.FragmentScreen
import customers.CustomerGroup
import kotlinx.parcelize.Parcelize
import strings.StringResources

/** The customer editor's group picker: a bottom sheet lists the store's customer groups and hands the tapped one on. */
class CustomerDataSource {

    fun selectGroups(groups: List<CustomerGroup>, resources: ResourceResolver, onSelected: (CustomerGroup) -> Unit) {
        // The general group has no name of its own: it shows as "no group", as the editor's group row does.
        val items = groups.map {
            GroupItem(it.id, it.name, it.customName ?: resources.getString(StringResources.NewCustomers_CustomerGroup_NoGroup))
        }
        AnalyticsTracker.show(FragmentScreen {
            ChooseItemFromBottomSheet<GroupItem>().apply {
                this.items = items
                onItemClick = { item ->
                    dismiss()
                    onSelected(CustomerGroup(item.id, item.name))
                }
            }
        })
    }

    @Parcelize
    class GroupItem(val id: Long, val name: String, override val text: String) :
        ChooseItemFromBottomSheet.ChoosableItem.FromString
}
