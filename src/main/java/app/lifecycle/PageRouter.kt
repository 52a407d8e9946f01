/*
 * Restores the last saved screen and hands it to AnalyticsTracker under NavigatorType.MODAL.
 * resolvePage reads the stored last-screen record, then tries four passes in order: screens
 * needing no argument, screens keyed by a String first argument, screens keyed by a Long parsed
 * from it, and product screens that first load the product through a ProductRepository callback.
 * Each pass runs only while the screen is still null, so the first match wins; if none matches,
 * nothing is opened.
 */
package app.lifecycle

import app.api.AnalyticsTracker
import app.auth3.FeatureFlags
import app.billing.di.InAppsScreen
import app.coroutine.ProductRepository
import app.dorrinor.ScreenRestorationStore
import app.di4.WebsiteAndStorefrontScreen
import app.history.Screen
import app.history.ScreenHistory
import app.modal2.NavigatorType
import app.navigation.VariationDetailsRoute
import app.product.sync.ProductsModel
import app.reports.view.ReportsDetailFragmentFactory
import app.screens.AbandonedCartDetailsTabScreen
import app.screens.AbandonedCartsListScreen
import app.screens.AppSettingsScreenFactory
import app.screens.BusinessInfoScreen
import app.screens.CustomerDetailsTabScreen
import app.screens.CustomersListDefaultScreen
import app.screens.DiscountCouponPagerWithFlagScreen
import app.screens.HelpCenterScreen
import app.screens.OrderDetailsPagerScreenFactory
import app.screens.PaymentsWebScreen
import app.screens.ProductDetailsPagerScreen
import app.screens.ShippingSetupWebScreen
import app.customer.pager.CustomerPagerAction
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import reviews.ProductReviewsScreen

/**
 * Holds no mutable state; every resolvePage call rereads the stored last screen.
 */
internal class PageRouter(
    private val settingsStore: ScreenHistory,
    private val featureFlags: FeatureFlags,
) {
    /**
     * Opens active modal (if any)
     */
    suspend fun resolvePage() {
        // Returns without opening anything when no last screen is stored; the cast throws
        // ClassCastException if the delegate's value is not a ScreenRestorationStore.
        val lastScreen = (settingsStore.`cache$delegate`.value as ScreenRestorationStore).lastScreenStore.get() ?: return
        val args = lastScreen.args

        // First pass covers names whose screen takes no argument; any other name yields null so
        // later passes are tried.
        var screen: Any? = when (lastScreen.name) {
            Screen.ScreenName.STOREFRONT -> WebsiteAndStorefrontScreen()
            Screen.ScreenName.PAYMENTS -> PaymentsWebScreen()
            Screen.ScreenName.SHIPPING -> ShippingSetupWebScreen()
            Screen.ScreenName.BUSINESS_INFO -> BusinessInfoScreen()
            Screen.ScreenName.REPORTS -> ReportsDetailFragmentFactory(null)
            Screen.ScreenName.CUSTOMERS -> CustomersListDefaultScreen()
            Screen.ScreenName.ABANDONED_CARTS -> AbandonedCartsListScreen()
            Screen.ScreenName.APP_SETTINGS -> AppSettingsScreenFactory()
            Screen.ScreenName.HELP_CENTER -> HelpCenterScreen(null)
            Screen.ScreenName.BILLING -> InAppsScreen(null, null, null, 7)
            Screen.ScreenName.PRODUCT_REVIEWS -> ProductReviewsScreen()
            else -> null
        }

        // Runs only when args is non-empty; the first argument is cast to String, so a non-String
        // value throws for ORDER or ABANDONED_CART.
        screen = screen ?: args.firstOrNull()?.let {
            when (lastScreen.name) {
                Screen.ScreenName.ORDER -> OrderDetailsPagerScreenFactory(it as String, null)
                Screen.ScreenName.ABANDONED_CART -> AbandonedCartDetailsTabScreen(it as String)
                else -> null
            }
        }


        // Parses the first argument as a Long: "42" for DISCOUNT_COUPON opens
        // DiscountCouponPagerWithFlagScreen(42), while "abc" or empty args give null and skip this
        // pass.
        screen = screen ?: (args.firstOrNull() as String?)?.toLongOrNull()?.let {
            when (lastScreen.name) {
                Screen.ScreenName.DISCOUNT_COUPON -> DiscountCouponPagerWithFlagScreen(it)
                // The flag picks between the two customer screens for the same id.
                Screen.ScreenName.CUSTOMER -> if (featureFlags.isNewCustomerDetailsEnabled) {
                    CustomerPagerAction(it, false)
                } else {
                    CustomerDetailsTabScreen(it)
                }
                else -> null
            }
        }

        if (screen == null) {
            // Suspends until a screen or null is supplied; each branch resumes the continuation,
            // directly or from the load callback.
            screen = suspendCancellableCoroutine { continuation ->
                when (lastScreen.name) {
                    Screen.ScreenName.PRODUCT_VARIATION -> {
                        // Needs the product id at index 0 and the variant id at index 1; getOrNull
                        // turns short args into null, which resumes with null.
                        val productId = (args.getOrNull(0) as String?)?.toLongOrNull()
                        val variantId = (args.getOrNull(1) as String?)?.toLongOrNull()
                        if (productId != null && variantId != null) {
                            ProductRepository().loadProductImages(productId = productId) { call ->
                                call.product?.let {
                                    // The loaded product is stored in ProductsModel before
                                    // resuming; a call without a product resumes with null.
                                    ProductsModel.instance.storeProductDetails(product = it)
                                    continuation.resume(VariationDetailsRoute(variantId))
                                } ?: continuation.resume(null)
                            }
                        } else continuation.resume(null)
                    }
                    // Same loading as the variation case, but only index 0 is needed and the
                    // product details screen is returned.
                    Screen.ScreenName.PRODUCT -> {
                        val productId = (args.getOrNull(0) as String?)?.toLongOrNull()
                        if (productId != null) {
                            ProductRepository().loadProductImages(productId = productId) { call ->
                                call.product?.let {
                                    ProductsModel.instance.storeProductDetails(product = it)
                                    continuation.resume(ProductDetailsPagerScreen(productId))
                                } ?: continuation.resume(null)
                            }
                        } else continuation.resume(null)
                    }
                    else -> continuation.resume(null)
                }
            }
        }

        // Only a non-null screen from any pass is handed on.
        screen?.also {
            AnalyticsTracker.b(NavigatorType.MODAL).c(screen = it)
        }
    }
}
