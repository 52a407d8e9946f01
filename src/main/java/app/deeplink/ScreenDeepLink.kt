/*
 * Maps each listed destination to a dashboard screen, builds the intent from the bundle that
 * bundleFor returns for that screen, and gives the intent to the caller's callback. Apart from the
 * target, nothing from the link is read here, so ids or query parameters on these links have no
 * effect. Several targets share one screen. A target added to types without a matching branch in
 * the when block silently opens TODAY.
 */
package app.deeplink

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.ecwid.android.mainscreen.EcwidActivity
import app.dashboard5.AuthViewModel
import app.dashboard5.DashboardScreen
import app.deeplink2.DeepLinkDestination
import app.deeplink2.DeepLinkHandler
import app.deeplink2.DeepLinkTarget
import app.deeplink2.ManagePageDestination

/**
 * Turns any of the listed destinations into an intent for EcwidActivity, and passes it to intentHandler
 * instead of starting the activity itself. The caller decides how the intent is launched.
 */
class ScreenDeepLink(
	private val activity: Activity,
	private val authViewModel: AuthViewModel,
	private val intentHandler: (Intent) -> Unit,
) : DeepLinkHandler() {

	/**
	 * DeepLinkDestination and ManagePageDestination entries with the same meaning are both listed,
	 * and the when block below sends each such pair to the same dashboard screen.
	 */
	override val types: List<DeepLinkTarget> = listOf(
		DeepLinkDestination.DASHBOARD,
		DeepLinkDestination.NEW_PRODUCT,
		DeepLinkDestination.STORE,
		DeepLinkDestination.CUSTOMERS,
		DeepLinkDestination.BILLING,
		DeepLinkDestination.TRIAL_END,
		DeepLinkDestination.SUPPORT_CHAT,
		DeepLinkDestination.LOW_STOCK_PRODUCTS,
		DeepLinkDestination.PAID_NOT_SHIPPED_ORDERS,
		DeepLinkDestination.NOT_PAID_ORDERS,
		DeepLinkDestination.RESYNC_DEEP_LINK,
		DeepLinkDestination.STOREFRONT,
		DeepLinkDestination.SINGLE_ORDER,
		DeepLinkDestination.SINGLE_PRODUCT,
		DeepLinkDestination.STORE_PROFILE,
		DeepLinkDestination.BARCODE,
		DeepLinkDestination.SCANNER,
		DeepLinkDestination.DISCOUNT_COUPONS,
		DeepLinkDestination.QUATEVAN_CSAT,
		DeepLinkDestination.QUATEVAN_NPS,
		DeepLinkDestination.INCOMPLETE_ORDERS,
		ManagePageDestination.DASHBOARD,
		ManagePageDestination.DISCOUNT_COUPONS,
		ManagePageDestination.BILLING,
		ManagePageDestination.ABANDONED_CARTS,
		ManagePageDestination.WEBSITE_OVERVIEW,
		ManagePageDestination.SETTINGS,
		ManagePageDestination.SHIPPINGS,
		ManagePageDestination.PAYMENTS,
	)

	/**
	 * The uri is used only by the base handler; the choice of screen depends on the target alone.
	 */
	override fun handle(target: DeepLinkTarget, uri: Uri) {
		super.handle(target, uri)

		// Some pairs resolve to one screen, for example BARCODE and SCANNER, or INCOMPLETE_ORDERS
		// and ABANDONED_CARTS. NOT_PAID_ORDERS maps to NOT_PAID_NOT_SHIPPED_ORDERS as written.
		val dashboardScreen = when (target) {
			DeepLinkDestination.DASHBOARD, ManagePageDestination.DASHBOARD -> DashboardScreen.TODAY
			DeepLinkDestination.NEW_PRODUCT -> DashboardScreen.PRODUCT_CREATION
			DeepLinkDestination.STORE -> DashboardScreen.STORE
			DeepLinkDestination.CUSTOMERS -> DashboardScreen.CUSTOMERS
			DeepLinkDestination.BILLING, ManagePageDestination.BILLING -> DashboardScreen.BILLING
			DeepLinkDestination.TRIAL_END -> DashboardScreen.TRIAL_END
			DeepLinkDestination.SUPPORT_CHAT -> DashboardScreen.SUPPORT_CHAT
			DeepLinkDestination.LOW_STOCK_PRODUCTS -> DashboardScreen.LOW_STOCK_PRODUCTS
			DeepLinkDestination.PAID_NOT_SHIPPED_ORDERS -> DashboardScreen.PAID_NOT_SHIPPED_ORDERS
			DeepLinkDestination.NOT_PAID_ORDERS -> DashboardScreen.NOT_PAID_NOT_SHIPPED_ORDERS
			DeepLinkDestination.RESYNC_DEEP_LINK -> DashboardScreen.FORCE_SYNC
			DeepLinkDestination.STOREFRONT -> DashboardScreen.STOREFRONT
			DeepLinkDestination.SINGLE_ORDER -> DashboardScreen.SINGLE_ORDER
			DeepLinkDestination.SINGLE_PRODUCT -> DashboardScreen.SINGLE_PRODUCT
			DeepLinkDestination.STORE_PROFILE -> DashboardScreen.STORE_PROFILE
			DeepLinkDestination.BARCODE, DeepLinkDestination.SCANNER -> DashboardScreen.SCANNER
			DeepLinkDestination.QUATEVAN_CSAT -> DashboardScreen.QUATEVAN_CSAT
			DeepLinkDestination.QUATEVAN_NPS -> DashboardScreen.QUATEVAN_NPS
			DeepLinkDestination.INCOMPLETE_ORDERS, ManagePageDestination.ABANDONED_CARTS -> DashboardScreen.ABANDONED_CARTS
			ManagePageDestination.DISCOUNT_COUPONS, DeepLinkDestination.DISCOUNT_COUPONS -> DashboardScreen.COUPONS
			ManagePageDestination.WEBSITE_OVERVIEW -> DashboardScreen.STORE_WEBSITE_OVERVIEW
			ManagePageDestination.SETTINGS -> DashboardScreen.STORE_SETTINGS
			ManagePageDestination.SHIPPINGS -> DashboardScreen.STORE_SHIPPINGS
			ManagePageDestination.PAYMENTS -> DashboardScreen.STORE_PAYMENTS
			else -> DashboardScreen.TODAY
		}

		// A screen is always chosen by this point, because the else arm falls back to TODAY for
		// any target without its own case.
		val bundle = authViewModel.bundleFor(dashboardScreen)
		val intent = EcwidActivity.createIntent(activity)
			.putExtras(bundle)
		intentHandler(intent)
	}
}
