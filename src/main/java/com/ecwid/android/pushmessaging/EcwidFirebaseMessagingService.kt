/*
 * Receives Firebase Cloud Messaging pushes and device token refreshes. Each message first goes
 * through app-level handling: a JSON "data" payload is parsed into a typed notification and passed
 * to a router built around the lazily created push handler, while a message made only of flat keys
 * just triggers order or blog tracking. The message is then handed to the push SDK router, either
 * as its raw JSON payload or as a payload rebuilt from the flat keys. Otherwise it is offered to
 * the support chat SDK and then to Intercom, depending on feature flags. Token refreshes are
 * forwarded to every listener held by a repository resolved through Koin.
 */
package com.ecwid.android.pushmessaging

import android.content.Intent
import android.util.Log
import chatstate.SupportChatState as ChatNotificationState
import chat.support.SupportModel
import com.ecwid.android.pushmessaging.receiver.BlogNotification
import com.ecwid.android.pushmessaging.receiver.MarketRedirectNotification
import com.ecwid.android.pushmessaging.receiver.NewOrderNotification
import com.ecwid.android.pushmessaging.receiver.Notification
import com.ecwid.android.ui.supportchat.ChatNotificationActivity
import com.ecwid.android.utils.NonFatalExceptionsManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.parse.PushRouter
import featureflags.FeatureFlags
import java.util.concurrent.TimeUnit
import kotlin.LazyThreadSafetyMode.SYNCHRONIZED
import logging.Logger
import app.notifications2.NotificationData
import app.notifications2.NotificationHelper
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.koin.android.ext.android.get
import app.push.PushHandler
import app.push.PushNotificationRouter
import pushhandlers.ChatPushHandler
import pushhandlers.IntercomPushHandler
import pushhandlers.PushSdkHolder
import datasource.SurveyRepository
import chat.support.SessionManager
import zendesk.chat.Chat
import zendesk.chat.PushData

class EcwidFirebaseMessagingService: FirebaseMessagingService() {

    private val sdkHolder by lazy {
        PushSdkHolder()
    }
    private val chatPushHandler by lazy { ChatPushHandler(applicationContext) }
    private val intercomHelper by lazy { IntercomPushHandler(application) }
    /**
     * lazy takes the shared factory object as its initializer, so each service instance builds its
     * own PushHandler(0) on first access.
     */
    private val pushHandler: PushHandler by lazy(PushHandlerFactory.instance)
    /**
     * Resolved through Koin on first access. The synchronized lazy makes concurrent first reads
     * share a single lookup.
     */
    private val tokenListenerRegistry: SurveyRepository by lazy(SYNCHRONIZED) {
        get<SurveyRepository>()
    }
    private val logger = Logger("Push Notifications")

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        logger.i("Remote message received. Message data: (${message.data.toString()})", null)

        // Reading the lazy property here creates the handler on the first message and keeps one
        // reference for the router and the tracking calls below.
        val myPushHandler = pushHandler
        val pushRouter = PushNotificationRouter(myPushHandler)

        val notificationData = message.data["data"]
        if (notificationData != null) {
            val jsonParser = myPushHandler.dispatcher
            // This first pass reads only the common Notification shape to learn its types list.
            // The same string is then parsed again into the concrete class matching that type.
            val notification = jsonParser.fromJson(Notification::class.java, notificationData)
            // The first non-null type decides how the payload is parsed
            val type = notification?.types?.firstOrNull { it != null }
            val parsed = when (type) {
                Notification.NotificationType.ORDER_CREATE ->
                    jsonParser.fromJson(NewOrderNotification::class.java, notificationData)
                Notification.NotificationType.BLOG_ARTICLE ->
                    jsonParser.fromJson(BlogNotification::class.java, notificationData)
                else ->
                    if (notificationData.contains("storesData")) {
                        jsonParser.fromJson(MarketRedirectNotification::class.java, notificationData)
                    } else {
                        null
                    }
            }
            if (parsed != null) {
                pushRouter(parsed)
            }
        } else {
            // Without a "data" payload, the first type is read from the indexed key "types.0", and
            // order tracking uses the first alert argument from "alert.loc-args.0".
            when (message.data["types.0"]) {
                "order.created" -> {
                    message.data["alert.loc-args.0"]?.also { myPushHandler.trackNewOrderPush(it) }
                }
                "blog" -> {
                    if (message.data["link"] != null) {
                        // A blog push counts only when it carries a link.
                        myPushHandler.featureFlags.onBlogNotificationReceived()
                    }
                }
                else -> {
                }
            }
        }

        // Creates the SDK holder on first use
        val pushSdkHolder = sdkHolder
        val sdkData = message.data["data"]
        // && binds tighter than ||. For example, a message with no "data" but with "types.0" =
        // "blog" still qualifies, and so does a data payload containing "storesData".
        val shouldProcessInSdk =
            (sdkData != null
                    && setOf("ECWID_NEW_ORDER_NOTIFICATION_KEY", "blog", "storesData").any { sdkData.contains(it) }
                    || (message.data["types.0"] ?: "") in listOf(
                "order.created",
                "blog"
            ))

        // Inside this branch, each successful handoff returns. Chat and Intercom are consulted
        // only when the message does not qualify for the SDK.
        if (shouldProcessInSdk) {
            val data = message.data["data"]
            if (data != null) {
                val pushId = message.data["push_id"]
                val time = message.data["time"]
                val channel = message.data["channel"]

                // If the raw payload is not valid JSON, the error is recorded and execution falls
                // through to rebuilding the payload from the flat keys.
                try {
                    val jsonObject = JSONObject(data)
                    PushRouter.getInstance().handlePush(pushId, time, channel, jsonObject)
                    return
                } catch (e: JSONException) {
                    NonFatalExceptionsManager.recordNonFatal(e)
                    Log.i(
                        "FCMPush",
                        "Ignoring push because of JSON exception while processing: $data",
                        e
                    )
                }
            }
            // retrieve the params
            val pushId = message.data["push_id"]
            val time = message.data["time"]
            val channel = message.data["channel"]
            val alert = message.data["alert"]
            val alertLocKey = message.data["alert.loc-key"]
            val alertLocArg = message.data["alert.loc-args.0"]
            val storeId = message.data["storeId"]
            val version = message.data["pushVersion"]
            val types = message.data["types.0"]
            val link = message.data["link"]
            // The flat keys are reassembled into the nested shape the router expects. With no
            // "alert" key, the result is {"alert":{"loc-key":k,"loc-args":[arg]},...}. org.json's
            // put drops a key whose value is null, so a missing storeId or link is simply absent.
            try {
                val newData = JSONObject()
                if (alert != null) {
                    newData.put("alert", alert)
                } else {
                    val newAlert = JSONObject()
                    newAlert.put("loc-key", alertLocKey)
                    newAlert.put("loc-args", JSONArray(listOf(alertLocArg)))
                    newData.put("alert", newAlert)
                }
                newData.put("pushVersion", version)
                newData.put("storeId", storeId)
                newData.put("types", JSONArray(listOf(types)))
                newData.put("link", link)
                PushRouter.getInstance().handlePush(pushId, time, channel, newData)
                return
            } catch (e: JSONException) {
                NonFatalExceptionsManager.recordNonFatal(e)
                Log.i(
                    "FCMPush",
                    "Ignoring push because of JSON exception while processing: $message",
                    e
                )
            }
        } else {
            // Support chat SDK
            val processZendesk = FeatureFlags.isOwnerPlanWithLiveChat && chatPushHandler.let {
                FeatureFlags.isOwnerPlanWithLiveChat && PushData.Type.values().contains(
                    Chat.INSTANCE.providers()?.pushNotificationsProvider()
                        ?.processPushNotification(message.data)?.type
                )
            }

            if (processZendesk) {
                val handler = chatPushHandler
                // The message is processed a second time to obtain the full push data, not just
                // its type.
                val pushData = Chat.INSTANCE.providers()?.pushNotificationsProvider()
                    ?.processPushNotification(message.data)
                if (pushData != null) {
                    val model = SessionManager.client?.supportModel
                    if (model != null) {
                        val chatState = model
                        // This branches on the type's declaration position. The first constant
                        // marks a new message and records the agent message time, converted from
                        // seconds to milliseconds. The second clears the state and the unread
                        // count. Any other type leaves the state unchanged.
                        when (pushData.type.ordinal) {
                            0 -> {
                                chatState.setSupportChatState(ChatNotificationState.NEW_MESSAGE)
                                SupportModel.recordAgentMessage(chatState, TimeUnit.SECONDS.toMillis(pushData.timestamp))
                            }
                            1 -> {
                                chatState.setSupportChatState(ChatNotificationState.NONE)
                                chatState.resetNewMessageCount()
                            }
                            else -> {
                            }
                        }
                        model.logger.log("onPushReceived(type = ${pushData.type})", null)
                        // A system notification is posted only for MESSAGE pushes that have both
                        // an author and message text.
                        if (pushData.type == PushData.Type.MESSAGE) {
                            // NEW_TASK is needed because the activity is started from a service
                            // context, and CLEAR_TASK makes it replace any existing task.
                            val intent = Intent(handler.context, ChatNotificationActivity::class.java)
                                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            val author = pushData.author
                            if (author != null) {
                                val text = pushData.message
                                if (text != null) {
                                    val notificationHelper = handler.notificationHelper
                                    val pendingIntent = notificationHelper.createPendingIntent(intent)
                                    // A random id is used so that successive chat messages post
                                    // separate notifications instead of updating a single one.
                                    val notificationId = notificationHelper.random.nextInt()
                                    notificationHelper.postNotification(
                                        NotificationData(
                                            notificationId,
                                            NotificationHelper.NotificationChannelId.CHAT_CHANNEL,
                                            NotificationHelper.NotificationGroup.CHAT,
                                            author,
                                            text,
                                            pendingIntent
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            } else if (FeatureFlags.isInternalOrEcomNoWhiteLabel) {
                // Intercom is tried only when no chat push applied, the build flag allows it, the
                // helper is enabled and the client recognizes the payload as its own.
                if (intercomHelper.enabled) {
                    if (intercomHelper.client.isIntercomPush(message.data)) {
                        if (intercomHelper.enabled) {
                            intercomHelper.client.handlePush(intercomHelper.application, message.data)
                        }
                    }
                }
            }
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // Every registered listener receives the new token. If there are no listeners, nothing
        // happens.
        tokenListenerRegistry.listeners
            .forEach { it.updatePushDeviceToken(token) }
    }

    /**
     * The factory is a function type so it can be passed directly to lazy. The companion holds one
     * shared instance.
     */
    class PushHandlerFactory : () -> PushHandler {
        override fun invoke(): PushHandler = PushHandler(0)

        companion object {
            val instance = PushHandlerFactory()
        }
    }
}
