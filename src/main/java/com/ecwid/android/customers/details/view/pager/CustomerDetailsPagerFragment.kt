/*
 * Shows customer detail cards in a pager whose source is picked once, lazily, from the list
 * argument, a feature flag and the initial entity id. Each customer the base pager selects
 * retitles the card and is pushed to the screen history, and every selection after the first also
 * logs an analytics event.
 */
package com.ecwid.android.customers.details.view.pager

import analytics.AnalyticsScreen
import android.os.Bundle
import android.view.View
import arguments.BooleanArgument
import app.contacts.Customer
import com.ecwid.android.features.pager.fragment.CardWidgetPagerFragment
import featureflags.FeatureFlags
import core.R
import customerpager.CustomerIdSource
import customerpager.CustomerPagerSource
import customerpager.DefaultPageSizer
import customerpager.EmptyCustomerPagerSource
import app.history.Screen
import app.history.ScreenHistory
import org.koin.android.ext.android.inject
import bindings.CardWidgetPagerBinding
import app.paging2.PagerSource
import tracking.CustomerTracking

internal class CustomerDetailsPagerFragment : CardWidgetPagerFragment<Customer, Long>() {

    /**
     * Cases are tried in order. The list argument with the flag on gives the empty source even
     * when an id exists; otherwise an id gives a source built for that one id. With neither,
     * pagerSource returns null.
     */
    private val cellFactory: PagerSource<Customer, Long>? by lazy {
        val customerId = initialEntityId()
        val emptyList = argIsList
        // The flag is read even when the fragment is not opened from the list
        val listPagingEnabled = FeatureFlags.isSwipeDetailsEnabled

        when {
            emptyList && listPagingEnabled -> EmptyCustomerPagerSource
            customerId != null -> CustomerPagerSource(CustomerIdSource(customerId), DefaultPageSizer)
            else -> null
        }
    }

    private val sharingService: ScreenHistory by inject()

    private var hasLoaded = false
    /**
     * Reads the arg_is_list argument, with false passed as the fallback value.
     */
    private val argIsList by BooleanArgument("arg_is_list", false)

    private val customerTracking: CustomerTracking by inject()

    override fun setupContent(savedInstanceState: Bundle?, viewBinding: CardWidgetPagerBinding) {
        super.setupContent(savedInstanceState, viewBinding)
        cardWidget2?.setupNavigationMenu(
            R.menu.menu_customer_details,
            R.id.menu_customer_details_item_sharing
        )
        // Only the content view itself is marked; this flag does not exclude its children from
        // accessibility services.
        cardWidget2?.contentView?.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
    }

    override fun pagerSource(): PagerSource<Customer, Long>? {
        return cellFactory
    }

    /**
     * Null data is ignored.
     */
    override fun onEntitySelected(data: Customer?) {
        // With null data nothing runs, so hasLoaded stays false and the next non-null customer
        // still counts as the first.
        data
            ?.let { customer ->
                cardWidget2?.setTitle(customer.name)
                sharingService.push(Screen.ScreenName.CUSTOMER, customer.customerId)
                // The first bind is the initial page, so only later binds are reported
                if (hasLoaded) {
                    val screenName = AnalyticsScreen.CUSTOMER_DETAILS.screenName
                    customerTracking.tracker.logEvent(
                        "customer_details_opened",
                        "screen_name" to screenName
                    )
                }
                hasLoaded = true
            }
    }

    companion object
}
