package pushhandlers

import android.app.Application
import android.content.Context
import app.intercom.IntercomManager
import app.notifications2.NotificationHelper
import io.intercom.android.sdk.push.IntercomPushClient
import org.koin.core.context.GlobalContext
import app.intercom.AnalyticsTracker as IntercomSession

/** The support chat's pushes: their notifications are shown from [context] through [notificationHelper]. */
class ChatPushHandler(val context: Context) {
    val notificationHelper: NotificationHelper by lazy { GlobalContext.get().get<NotificationHelper>() }
}

/** Intercom's pushes: handed to Intercom's push client when the app runs Intercom ([enabled]). */
class IntercomPushHandler(val application: Application) {
    val client = IntercomPushClient()

    /** Whether the app's Intercom session runs the Intercom client (the feature is on). */
    val enabled: Boolean
        get() = GlobalContext.get().get<IntercomSession>().client.value is IntercomManager
}

/** Holds the push SDK that the messaging service hands the app's own pushes to (Parse's push router). */
class PushSdkHolder
