/*
 * Hosts the swipeable customer details cards, choosing where the customers come from based on the
 * fragment arguments and a feature flag. setupContent adds the menu and creates the fade
 * controller. Each later page change sends its position to that controller. When a customer is
 * selected, the fragment sets the card title, notifies the child page, records the screen in
 * history and, for every selection after the first, logs an analytics event.
 */
package com.ecwid.android.features.customers.details.impl.pager

import android.os.Bundle
import android.view.View
import app.analytics.Screen2
import app.history.Screen
import bindings.CardWidgetPagerBinding as FragmentCardWidgetPagerBinding
import com.ecwid.android.features.pager.fragment.CardWidgetPagerFragment
import app.contacts.Customer
import customerdetails.R
import customerpager.CustomerIdSource
import customerpager.CustomerPagerSource
import customerpager.EmptyCustomerPagerSource
import customerpager.OrdersSortPolicy
import app.customer3.CustomerEditTracker
import app.auth3.FeatureFlags
import arguments.BooleanArgument
import app.history.ScreenHistory
import org.koin.android.ext.android.inject
import app.paging2.PagerSource
import app.transition2.FadeController

internal class CustomerDetailsPagerFragment : CardWidgetPagerFragment<Customer, Long>() {

    private lateinit var presenter: FadeController
    private var screenOpenedTracked = false

    private val screenHistory: ScreenHistory by inject()
    private val featureFlags: FeatureFlags by inject()
    private val analytics: CustomerEditTracker by inject()

    /**
     * Computed once, on first access. In list mode with the flag on, the source is always
     * EmptyCustomerPagerSource, even when an id exists. Otherwise an id of 42 gives a
     * CustomerPagerSource over CustomerIdSource(42), with orders sorted by argShowOrdersFirst.
     * With no id the result is null.
     */
    private val dataSource: PagerSource<Customer, Long>? by lazy {
        val customerId = initialEntityId()
        val isList = argIsList
        val isEnabled = featureFlags.isSwipeDetailsEnabled
        when {
            isList && isEnabled -> EmptyCustomerPagerSource
            customerId != null -> CustomerPagerSource(
                CustomerIdSource(customerId),
                OrdersSortPolicy(argShowOrdersFirst)
            )
            else -> null
        }
    }

    /**
     * Returns the lazily built source, so every call gets the same instance.
     */
    override fun pagerSource(): PagerSource<Customer, Long>? = dataSource

    private val argIsList by BooleanArgument(ARG_IS_LIST, false)
    private val argShowOrdersFirst by BooleanArgument(ARG_SHOW_ORDERS_FIRST, false)

    override fun setupContent(savedInstanceState: Bundle?, binding: FragmentCardWidgetPagerBinding) {
        super.setupContent(savedInstanceState, binding)
        // Adds a navigation menu with sharing and edit items to the card, if the card widget
        // exists.
        cardWidget2?.run {
            inflateNavigationMenu(
                R.menu.menu_details,
                R.id.menu_details_item_sharing,
                R.id.menu_details_item_edit
            )
        }
        // Hides the action button from accessibility services.
        actionButton2?.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO

        // presenter is lateinit, so onChildPageChanged must not run before this line. The setter
        // lambda looks up actionButton2 each time it is used.
        presenter = FadeController(FadeController.ViewAlphaSetter { actionButton2 })
    }

    override fun onEntitySelected(customer: Customer?) {
        // A null customer is ignored completely, including the analytics flag.
        customer?.let { it ->
            // Change title
            cardWidget2?.setTitle(it.name)

            notifyChildPage()

            screenHistory.push(Screen.ScreenName.CUSTOMER, it.customerId)

            // The first selection only sets the flag. If a customer is opened and the user then
            // swipes to a second customer, the event is logged once, for the second customer.
            if (screenOpenedTracked) {
                val screenName = Screen2.CUSTOMER_DETAILS.screenName
                analytics.analytics.logEvent("customer_details_opened", "screen_name" to screenName)
            }
            screenOpenedTracked = true
        }
    }

    override fun onChildPageChanged(position: Int) {
        // The child page position is used directly as the fade progress.
        presenter.setProgress(position)
    }

    companion object {
        private const val ARG_IS_LIST = "arg_is_list"
        private const val ARG_SHOW_ORDERS_FIRST = "arg_show_orders_first"
    }
}
