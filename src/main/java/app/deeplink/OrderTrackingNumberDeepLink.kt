/*
 * Opens the tracking-number screen for one order, taking the order id from the link's last path
 * segment. The source is labelled as e-mail when the host matches the control panel host, and as
 * push notification otherwise. The bundle from bundleFor carries both values, and the intent goes
 * to the OnIntent callback instead of being started here.
 */
package app.deeplink

import android.app.Activity
import android.net.Uri
import com.ecwid.android.mainscreen.EcwidActivity
import app.dashboard5.AuthViewModel
import app.dashboard5.DashboardScreen
import app.analytics.Screen2
import app.deeplink.auth.OnIntent
import app.deeplink2.DeepLinkDestination
import app.deeplink2.DeepLinkHandler
import app.deeplink2.DeepLinkTarget
import app.di10.AppResources
import app.di10.StringIds

internal class OrderTrackingNumberDeepLink(
	private val activity: Activity,
	private val authViewModel: AuthViewModel,
	private val orderIntentHandler: OnIntent,
) : DeepLinkHandler() {

	override val types = listOf(DeepLinkDestination.ORDER_TRACKING_NUMBER)

	override fun handle(target: DeepLinkTarget, uri: Uri) {
		super.handle(target, uri)

		val screen = DashboardScreen.ORDER_TRACKING_NUMBER
		// Null when the path has no segments; the key is still written to the bundle with a null
		// value.
		val orderId = uri.pathSegments.lastOrNull()
		// Links on the control panel host are counted as opened from an e-mail
		val source = if (uri.host == AppResources.context.getString(StringIds.control_panel_host)) {
			Screen2.EMAIL.screenName
		} else {
			Screen2.PUSH_NOTIFICATION.screenName
		}
		val bundle = authViewModel.bundleFor(screen)
		bundle.putString("deep_link_order_id", orderId)
		bundle.putString("deep_link_order_source", source)
		val intent = EcwidActivity.createIntent(activity)
			.putExtras(bundle)
		orderIntentHandler(intent)
	}
}
