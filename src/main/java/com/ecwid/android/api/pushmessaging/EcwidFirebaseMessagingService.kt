/*
 * Routes incoming Firebase push messages and token refreshes to three push handlers. A message
 * goes to the first handler, in fixed order, that says it can handle it. The Parse and web
 * handlers are asked only while their feature flags are on, and a message no handler accepts is
 * dropped. A new token always goes to the messaging handler and to the others under the same
 * flags.
 */
package com.ecwid.android.api.pushmessaging

import com.ecwid.android.AppFeatures
import com.ecwid.android.EcwidApplication
import com.ecwid.android.api.pushmessaging.handlers.MessagingPushHandler
import com.ecwid.android.api.pushmessaging.handlers.ParsePushHandler
import com.ecwid.android.api.pushmessaging.handlers.WebPushHandler
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class EcwidFirebaseMessagingService: FirebaseMessagingService() {
    /**
     * Handlers are built on first use, when the service already has a context; the web handler
     * takes the application instance instead of applicationContext.
     */
    private val messagingHandler by lazy { MessagingPushHandler(applicationContext) }
    private val parseHandler by lazy { ParsePushHandler(applicationContext) }
    private val webHandler by lazy { WebPushHandler(EcwidApplication.getInstance()) }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        when {
            messagingHandler.canHandle(remoteMessage) -> messagingHandler.handle(remoteMessage)
            AppFeatures.isParsePushEnabled && parseHandler.canHandle(remoteMessage) -> parseHandler.handle(remoteMessage)
            AppFeatures.webPushFeature.isEnabled() && webHandler.canHandle(remoteMessage) -> webHandler.handle(remoteMessage)
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)

        messagingHandler.updateToken(token)
        if (AppFeatures.isParsePushEnabled) {
            parseHandler.updateToken(token)
        }
        if (AppFeatures.webPushFeature.isEnabled()) {
            webHandler.updateToken(token)
        }
    }
}
