/*
 * Handles a tap on a customer row. In selection mode the customer is handed back to the presenter;
 * otherwise the customer details screen opens. Both paths then record the list_item action and the
 * search exit reason.
 */
package listactions

import app.analytics.Screen2
import app.api.AnalyticsTracker
import app.screens.CustomerDetailsTabScreen as CustomerDetailsCommand
import app.contacts.Customer
import app.customer.di.CustomerListStore
import app.customers.list.CustomersListPresenter
import app.customers.list.ListMode
import app.network2.CustomerSync
import app.screens.CustomerDetailsEditScreen
import app.transition2.DeviceUtils
import keyboard.hideKeyboard as hideKeyboard2

internal class CustomerClickHandler(
    private val presenter: CustomersListPresenter,
) : (Customer) -> Unit {

    override fun invoke(customer: Customer) {
        // A null fragment makes this check false, so the details path runs.
        if (presenter.fragment?.listMode == ListMode.SELECT_CUSTOMER) {
            presenter.selectCustomer(customer)
        } else {
            CustomerSync.customerCache.put(customer.customerId, customer)

            presenter.fragment?.let {
                // The list is redrawn only when the device is not a phone or small tablet.
                if (!DeviceUtils.isPhoneOrSmallTablet(it.context)
                ) {
                    it.adapter.notifyDataSetChanged()
                }
            }
            presenter.fragment?.hideKeyboard2()

            // Active search params label the event as coming from the filtered list.
            val screenName = if (presenter.listState.searchParams != null) {
                Screen2.CUSTOMERS_LIST_FILTERED_BY_SEARCH.screenName
            } else {
                Screen2.CUSTOMERS_LIST.screenName
            }
            presenter.analytics.source.trackGlobalEvent("customer_details_opened", "screen_name" to screenName)


            // The feature flag picks between the tabbed details screen and the edit screen, both
            // keyed by customerId.
            val screen = if (presenter.customerCache.features.isEnabled()) {
                CustomerDetailsCommand(customer.customerId)
            } else {
                CustomerDetailsEditScreen(customer.customerId)
            }

            AnalyticsTracker.router().navigate(screen)
        }

        presenter.router.trackAction("list_item")
        presenter.trackSearchResult(CustomerListStore.ExitReason.CUSTOMER_OPENED)
    }
}
