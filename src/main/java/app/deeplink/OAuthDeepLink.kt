/*
 * Reads the error, code and store_id query parameters of an OAuth redirect link after the base
 * handler runs, and reports the result through one of two callbacks supplied by the caller.
 */
package app.deeplink

import android.net.Uri
import app.deeplink2.DeepLinkDestination
import app.deeplink2.DeepLinkHandler
import app.deeplink2.DeepLinkTarget

class OAuthDeepLink(
	private val onAuthorized: (String?, String?) -> Unit,
	private val onDenied: () -> Unit,
) : DeepLinkHandler() {

	override val types = listOf(
		DeepLinkDestination.OAUTH_DEEP_LINK,
	)

	override fun handle(target: DeepLinkTarget, uri: Uri) {
		super.handle(target, uri)

		val errorMessage = uri.getQueryParameter("error")
		val authCode = uri.getQueryParameter("code")
		val storeId = uri.getQueryParameter("store_id")

		// Authorized only when a code came back without an error
		if (authCode != null && errorMessage == null) {
			// storeId may still be null here, because only the code is required.
			onAuthorized(authCode, storeId)
		} else {
			onDenied()
		}
	}
}
