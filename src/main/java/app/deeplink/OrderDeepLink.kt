/*
 * Routes order links either to the order list or to one order's details, depending on whether the
 * last path segment is an order id. Only the details case carries the order id and the e-mail or
 * push source. The built intent is passed to the caller's callback instead of being started here.
 */
package app.deeplink

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.ecwid.android.mainscreen.EcwidActivity
import app.dashboard5.AuthViewModel
import app.dashboard5.DashboardScreen
import app.analytics.Screen2
import app.deeplink2.DeepLinkDestination
import app.deeplink2.DeepLinkHandler
import app.deeplink2.DeepLinkTarget
import app.deeplink2.ManagePageDestination
import app.di10.AppResources
import app.di10.StringIds

class OrderDeepLink(
	private val activity: Activity,
	private val authViewModel: AuthViewModel,
	private val orderIntentHandler: (Intent) -> Unit,
) : DeepLinkHandler() {

	override val types: List<DeepLinkTarget> = listOf(
		ManagePageDestination.ORDER,
		ManagePageDestination.ORDERS,
		DeepLinkDestination.ORDERS_DEEP_LINK,
	)

	override fun handle(target: DeepLinkTarget, uri: Uri) {
		super.handle(target, uri)

		// A link ending in the target's own name points to the order list, not to one order
		val orderId = uri.lastPathSegment.let { if (it == target.uriName) null else it }
		val source = if (uri.host == AppResources.context.getString(StringIds.control_panel_host)) {
			Screen2.EMAIL.screenName
		} else {
			Screen2.PUSH_NOTIFICATION.screenName
		}

		val bundle: Bundle = if (orderId == null) {
			authViewModel.bundleFor(DashboardScreen.ORDERS)
		} else {
			val ordersBundle = authViewModel.bundleFor(DashboardScreen.ORDER_DETAILS)
			ordersBundle.putString("deep_link_order_id", orderId)
			ordersBundle.putString("deep_link_order_source", source)
			ordersBundle
		}

		val intent = EcwidActivity.createIntent(activity)
			.putExtras(bundle)
		orderIntentHandler(intent)
	}
}
