package app.deeplink.auth

import com.ecwid.android.deeplinks.activities.DeepLinkHandlingActivity
import com.ecwid.android.mainscreen.EcwidActivity

/** A sign-up link opened while signed in: the main screen opens instead of sign-up. */
class SignUpFallbackAction(private val activity: DeepLinkHandlingActivity) : () -> Unit {
    override fun invoke() {
        DeepLinkHandlingActivity.openIntent(activity, EcwidActivity.createIntent(activity))
    }
}
