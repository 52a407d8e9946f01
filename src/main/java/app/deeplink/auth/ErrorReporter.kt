package app.deeplink.auth

import com.ecwid.android.deeplinks.activities.DeepLinkHandlingActivity
import com.ecwid.android.utils.NonFatalExceptionsManager

/** The router's fallback for an intent that carries no deep link: it is reported, and the link activity closes. */
class ErrorReporter(private val activity: DeepLinkHandlingActivity) : () -> Unit {
    override fun invoke() {
        NonFatalExceptionsManager.recordNonFatal(IllegalArgumentException("No deep link in intent: ${activity.intent}"))
        activity.finish()
    }
}
