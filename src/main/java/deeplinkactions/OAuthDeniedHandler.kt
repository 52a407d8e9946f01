package deeplinkactions

import com.ecwid.android.deeplinks.activities.DeepLinkHandlingActivity

/** An OAuth link came back without a code: the session is cleared (back to sign-in) and the link activity closes. */
class OAuthDeniedHandler(private val activity: DeepLinkHandlingActivity) : () -> Unit {
    override fun invoke() {
        activity.ecwidApplication.clearSession()
        activity.finish()
    }
}
