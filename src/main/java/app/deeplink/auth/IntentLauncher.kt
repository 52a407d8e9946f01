package app.deeplink.auth

import android.content.Intent
import com.ecwid.android.deeplinks.activities.DeepLinkHandlingActivity

/** Starts the intent that a deep link handler built, if a store is signed in, and closes the link activity. */
class IntentLauncher(private val activity: DeepLinkHandlingActivity) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        DeepLinkHandlingActivity.openIntent(activity, intent)
    }
}
