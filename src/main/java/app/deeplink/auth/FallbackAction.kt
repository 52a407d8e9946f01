package app.deeplink.auth

import com.ecwid.android.deeplinks.activities.DeepLinkHandlingActivity
import com.ecwid.android.mainscreen.EcwidActivity

/** Runs when a link cannot be opened where it points: the main screen opens instead (for a signed-in store). */
class FallbackAction(private val activity: DeepLinkHandlingActivity) : () -> Unit {
    override fun invoke() {
        DeepLinkHandlingActivity.openIntent(activity, EcwidActivity.createIntent(activity))
    }
}
