/*
 * Holds two unrelated callbacks. The first adds a contains-condition for one search key on each
 * searchable customer column. SearchSortedCustomersLambda passes it to applyGroupQuery, so the
 * columns listed here decide which fields a search can match. The second toggles the fulfillment
 * status selected in an order-list fragment by sending a reducer to that fragment's view model.
 */
package app.customers.query

import com.ecwid.android.data.orders.objects.status.FulfillmentStatus
import com.ecwid.android.ui.orders.selectorders.status.fulfillment.SelectOrdersListFulfillmentStatusFragment
import app.orders.fulfillment.SelectedStatusReducer
import app.query2.ConditionGroup

class CustomerSearchFieldsLambda(
    val searchKey: String,
) : (ConditionGroup<*>) -> Unit {
    /**
     * The key is matched against the Insensitive columns. SearchSortedCustomersLambda builds the
     * key with buildSearchKey, which is also how UpdateCustomerNamesLambda fills nameInsensitive.
     */
    override fun invoke(group: ConditionGroup<*>) {
        group.addContainsCondition(searchKey, "nameInsensitive")
        group.addContainsCondition(searchKey, "emailInsensitive")
        group.addContainsCondition(searchKey, "billingPerson.phoneInsensitive")
        group.addContainsCondition(searchKey, "taxIdInsensitive")
        group.addContainsCondition(searchKey, "shippingAddresses.countryNameInsensitive")
        group.addContainsCondition(searchKey, "shippingAddresses.stateOrProvinceNameInsensitive")
        group.addContainsCondition(searchKey, "shippingAddresses.cityInsensitive")
        group.addContainsCondition(searchKey, "shippingAddresses.streetInsensitive")
        group.addContainsCondition(searchKey, "shippingAddresses.postalCodeInsensitive")
        group.addContainsCondition(searchKey, "contacts.contactInsensitive")
    }
}

/**
 * Reads the fragment's view model again on each call instead of holding its own reference.
 */
class SelectFulfillmentStatusLambda(
    val fragment: SelectOrdersListFulfillmentStatusFragment,
) : (FulfillmentStatus) -> Unit {
    override fun invoke(status: FulfillmentStatus) {
        val viewModel = fragment.viewModel
        // Selecting the already selected status clears the selection.
        val selected = if (status == viewModel.state.selectedStatus) null else status
        viewModel.updateState(SelectedStatusReducer(selected))
    }
}
