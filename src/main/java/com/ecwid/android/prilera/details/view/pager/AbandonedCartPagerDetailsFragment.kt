/*
 * Shows abandoned carts in a swipeable card pager. The pager source is chosen once, from the list
 * argument and the swipe-details flag. Each cart the user lands on is pushed onto the screen
 * history, and the hasOpened flag makes the details-opened analytics event fire only from the
 * second selection onward.
 */
package com.ecwid.android.prilera.details.view.pager

import analytics.AnalyticsScreen
import android.os.Bundle
import android.view.View
import arguments.BooleanArgument
import app.prilera.AbandonedCart
import com.ecwid.android.features.pager.fragment.CardWidgetPagerFragment
import featureflags.FeatureFlags
import app.history.Screen
import app.history.ScreenHistory
import org.koin.android.ext.android.inject
import app.paging2.PagerSource
import pagerstate.ErrorResult
import pagerstate.PagerFailure
import pagerstate.PagerFailureKind
import pagerstate.PagerPlaceholders
import bindings.CardWidgetPagerBinding
import tracking.CartAnalytics

internal class AbandonedCartPagerDetailsFragment :
    CardWidgetPagerFragment<AbandonedCart, String>() {

    /**
     * Defaults to false when the argument is absent, so pagerData then takes the single-cart
     * branch.
     */
    private val argIsList by BooleanArgument("arg_is_list", false)
    /**
     * Set to true by the first non-null selection and never cleared here, so the first cart shown
     * is never logged.
     */
    private var hasOpened: Boolean = false
    private val screenTracker: ScreenHistory by inject()
    private val cartAnalytics: CartAnalytics by inject()

    /**
     * Computed once on first access. In list mode with swiping between details on, this is the
     * cart list. Otherwise it is the one cart of the initial id, or null when there is no id.
     */
    private val pagerData: PagerSource<AbandonedCart, String>? by lazy {
        val cartId = initialEntityId()
        val isList = argIsList
        val acProductsEnabled = FeatureFlags.isSwipeDetailsEnabled
        if (isList && acProductsEnabled) {
            PagerPlaceholders.abandonedCartsList
        } else {
            cartId?.run {
                PagerFailure(ErrorResult(this), PagerFailureKind.Unreachable)
            }
        }
    }

    /**
     * Returns the same lazily built instance on every call; it is null when there is no list mode
     * and no initial id.
     */
    override fun pagerSource(): PagerSource<AbandonedCart, String>? = pagerData

    override fun setupContent(savedInstanceState: Bundle?, binding: CardWidgetPagerBinding) {
        super.setupContent(savedInstanceState, binding)
        // Runs after the base setup. Both views are nullable, so each tweak is skipped when its
        // view is absent.
        actionButton2?.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        cardWidget2?.setTitle(com.ionos.ecommerce.R.string.store_abandoned_carts)
    }

    override fun onEntitySelected(details: AbandonedCart?) {
        // A null selection changes nothing: no history push and no change to hasOpened.
        details?.let {
            screenTracker.push(Screen.ScreenName.ABANDONED_CART, it.cartId)

            // Example: the first cart shown only pushes history and sets hasOpened; swiping to a
            // second cart pushes again and logs the event.
            if (hasOpened) {
                cartAnalytics.analytics.logEvent(
                    "abandoned_carts_details_opened",
                    "screen_name" to AnalyticsScreen.ABANDONED_CART_DETAILS.screenName
                )
            }
            hasOpened = true
        }
    }

    companion object
}
