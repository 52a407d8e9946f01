/*
 * Opens the add-note screen for one order. The order id is the link's last path segment. The host
 * decides whether the visit is recorded as coming from an e-mail or a push notification. Both
 * values go into the bundle from bundleFor, and the resulting intent is handed to the caller's
 * callback rather than started here.
 */
package app.deeplink

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.ecwid.android.mainscreen.EcwidActivity
import app.dashboard5.AuthViewModel
import app.dashboard5.DashboardScreen
import app.analytics.Screen2
import app.deeplink2.DeepLinkDestination
import app.deeplink2.DeepLinkHandler
import app.deeplink2.DeepLinkTarget
import app.di10.AppResources
import app.di10.StringIds

internal class OrderAddNoteDeepLink(
	private val activity: Activity,
	private val authViewModel: AuthViewModel,
	private val orderIntentHandler: (Intent) -> Unit,
) : DeepLinkHandler() {

	override val types = listOf(DeepLinkDestination.ORDER_ADD_NOTE)

	override fun handle(target: DeepLinkTarget, uri: Uri) {
		super.handle(target, uri)

		val screen = DashboardScreen.ORDER_ADD_NOTE
		// Null for a link with no path segments; the key is still written to the bundle with a
		// null value.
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
