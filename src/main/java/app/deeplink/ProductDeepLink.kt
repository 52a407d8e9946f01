/*
 * Sends product links either to the product list or to one product's details, and hands the built
 * intent to the caller's callback instead of starting it.
 */
package app.deeplink

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.ecwid.android.mainscreen.EcwidActivity
import app.dashboard5.AuthViewModel
import app.dashboard5.DashboardScreen
import app.deeplink2.DeepLinkDestination
import app.deeplink2.DeepLinkHandler
import app.deeplink2.DeepLinkTarget
import app.deeplink2.ManagePageDestination

class ProductDeepLink(
	private val activity: Activity,
	private val authViewModel: AuthViewModel,
	private val productEntityUpdater: (Intent) -> Unit,
) : DeepLinkHandler() {

	override val types: List<DeepLinkTarget> = listOf(
		ManagePageDestination.PRODUCT,
		ManagePageDestination.PRODUCTS,
		DeepLinkDestination.PRODUCTS_DEEP_LINK,
	)

	override fun handle(target: DeepLinkTarget, uri: Uri) {
		super.handle(target, uri)

		// Only a numeric last segment counts as a product id. A path ending in 42 opens product
		// 42, while one ending in a word such as products, or one with no segments, opens the
		// list.
		val productId = uri.lastPathSegment?.toLongOrNull()

		val bundle: Bundle = run {
			if (productId == null) return@run authViewModel.bundleFor(DashboardScreen.PRODUCTS)
			val productBundle = authViewModel.bundleFor(DashboardScreen.PRODUCT_DETAILS)
			productBundle.putLong("deep_link_product_id", productId)
			productBundle
		}

		val intent = EcwidActivity.createIntent(activity)
			.putExtras(bundle)
		productEntityUpdater(intent)
	}
}
