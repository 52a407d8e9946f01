package app.deeplink.auth

import android.app.Activity
import android.content.Intent

/** Starts the intent that a deep link handler built, from the activity that received the link. */
class OnIntent(private val activity: Activity) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        activity.startActivity(intent)
    }
}
