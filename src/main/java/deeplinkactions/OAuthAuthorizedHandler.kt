package deeplinkactions

import app.auth2.AuthManager
import com.ecwid.android.deeplinks.activities.DeepLinkHandlingActivity

/** An OAuth link came back with a code: the sign-in runs; the link activity gets its result ("deeplink_handling"). */
class OAuthAuthorizedHandler(private val activity: DeepLinkHandlingActivity) : (String?, String?) -> Unit {
    override fun invoke(authCode: String?, storeId: String?) {
        AuthManager.launchAuthFlow(authCode.orEmpty(), storeId.orEmpty(), "deeplink_handling")
    }
}
