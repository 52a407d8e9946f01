/*
 * Handles pushes delivered through Parse's broadcast receiver: incoming payloads go to a handler
 * chosen by their first known notification type, and tapped pushes open the right screen.
 * onPushReceive reads the JSON from the com.parse.Data extra and parses it once as the base
 * Notification with ApiConfig's Gson. It then parses the JSON again as the subtype its handler
 * needs: new orders, blog articles, or an untyped store-redirect payload. Order pushes must pass
 * store id, push version and duplicate checks before the order is loaded and shown. onPushOpen
 * builds the launch intent from the same extra, preferring a payload uri whose scheme is one of
 * the admin app ids.
 */
package com.ecwid.android.pushmessaging.receiver

import app.account2.StoreStateHolder
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.ecwid.android.mainscreen.EcwidActivity
import com.ecwid.android.utils.NonFatalExceptionsManager
import com.parse.PLog
import com.parse.ParseAnalytics
import com.parse.ParsePushBroadcastReceiver
import app.core2.EnvironmentResolver
import app.core2.MarketLaunchUtils
import app.core2.subscribeAsync as onWorkerThread
import config.ApiConfig
import kotlinx.coroutines.launch
import app.ui.window.NetworkUtils
import logging.Logger
import app.notifications2.NotificationData
import app.notifications2.NotificationHelper
import app.notifications2.NotificationPreferences
import org.koin.core.context.GlobalContext
import org.json.JSONException
import org.json.JSONObject
import orderstore.OrdersRepository
import app.orders4.OrdersModel
import app.config.AdminAppIds
import app.config.NewArticlePushHandler

open class PushReceiver : ParsePushBroadcastReceiver() {

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    /**
     * Shared parser; its gson reads the base Notification and the blog payload.
     */
    val parser = ApiConfig

    val logger = Logger("Push Notifications")

    /**
     * Supplies the lock, the handled order ids, the parser and the logger used by the new-order
     * path; it is built with this receiver as its owner.
     */
    val orderPushHandler = NewOrderPushHandler(this)

    /**
     * Created on the first blog push rather than with the receiver.
     */
    val blogPushHandler by lazy { NewArticlePushHandler() }

    /**
     * Supplies the parser and notification helper for the untyped store-redirect path.
     */
    val marketRedirectHandler = MarketRedirectHandler()

    /** Shows the notifications that the pushes lead to. */
    val notificationHelper: NotificationHelper by lazy { GlobalContext.get().get<NotificationHelper>() }

    /** The user's choice of which notifications to show. */
    val notificationPreferences: NotificationPreferences by lazy { GlobalContext.get().get<NotificationPreferences>() }

    /** Why a push was shown or dropped. */
    val debugLog = Logger("PushReceiver")

    /**
     * Runs when the user taps a push. A blank or missing payload opens nothing; otherwise a view
     * of the payload's uri or the main activity opens on top of the main activity's parent stack.
     */
    final override fun onPushOpen(context: Context, intent: Intent?) {

        val pushData = intent?.getStringExtra("com.parse.Data")
        if (pushData.isNullOrBlank()) {
            return
        }

        val adminAppIds = AdminAppIds.adminAppIds
        // The open is reported to Parse analytics before any parsing, so payloads without a usable
        // uri are counted too.
        intent?.let { ParseAnalytics.trackAppOpenedInBackground(it) }

        // When there's a uri in the push, we want our app to catch it. Otherwise our activity will be picked.
        // The "uri" is in the json's fields of the push data, so we need to pick it out and wrap into
        // the intent.
        val uri = try {
            // A payload that is not a JSON object ends in the catch, is recorded as non-fatal and
            // leaves uri null.
            intent?.getStringExtra("com.parse.Data")?.let { JSONObject(it).optString("uri") }
        } catch (e: JSONException) {
            NonFatalExceptionsManager.recordNonFatal(e)
            PLog.e("com.parse.ParsePushReceiver", "Unexpected JSONException when receiving push data: ", e)
            null
        }?.let { Uri.parse(it) }.takeIf { it != null && it.scheme in adminAppIds }

        // Only a uri whose scheme is one of the admin app ids starts ACTION_VIEW; a missing uri or
        // any other scheme falls back to EcwidActivity.
        val pushIntent = if (uri != null) {
            Intent(Intent.ACTION_VIEW, uri)
        } else {
            Intent(context, EcwidActivity::class.java)
        }.apply {
            // The original extras, including com.parse.Data, are copied so the opened screen can
            // read the push payload.
            if (intent?.extras != null) {
                putExtras(intent.extras!!)
            }
        }

        // addParentStack adds the parents declared for EcwidActivity, so Back from the opened
        // screen stays inside the app instead of leaving it.
        TaskStackBuilder.create(context).run {
            addParentStack(EcwidActivity::class.java)
            addNextIntent(pushIntent)
            startActivities()
        }
    }

    /**
     * Runs for each incoming push. It returns at once on a blank payload, a null intent or missing
     * extras; all parsing and dispatch then run inside onWorkerThread with
     * onNotificationProcessingError as the error callback.
     */
    final override fun onPushReceive(context: Context, intent: Intent?) {
        val json = intent?.getStringExtra("com.parse.Data")
        if (json.isNullOrBlank() || intent == null) return
        // Captured here so the handlers below receive the original push arguments.
        val extras = intent.extras ?: return

        onWorkerThread(onError = ::onNotificationProcessingError) {

            logger.log("On push received. Json data: ($json), args: ($extras)", null)

            // A null parse result ends the work without a log entry.
            val notification = parser.gson.fromJson(Notification::class.java, json) ?: return@onWorkerThread
            // The first known notification type decides how the push is handled
            when (notification.types?.firstOrNull { it != null }) {
                // Example: types ["requestsLog", "order.created"] picks SYSTEM_REQUESTS_LOG and
                // falls to else, while ["someNewType", "order.created"] reads as [null,
                // ORDER_CREATE] and takes this branch.
                Notification.NotificationType.ORDER_CREATE -> {
                    orderPushHandler.logger.log(
                        "On new order push received. Json data: ($json), args: ($extras)",
                        null
                    )
                    // The same JSON is parsed again as NewOrderNotification to reach storeId,
                    // pushVersion and the alert args.
                    val orderNotification =
                        orderPushHandler.parser.gson.fromJson(NewOrderNotification::class.java, json)
                    if (orderNotification != null) {
                        // The link's scheme must be in adminAppIds and is then swapped for the
                        // scheme of the current environment, keeping the rest of the link, so the
                        // tapped notification opens this build; a link already using that scheme
                        // is kept as is.
                        val uri = Uri.parse(orderNotification.link)
                            .takeIf { it.scheme in AdminAppIds.adminAppIds }
                            ?.let { linkUri ->
                                val scheme = when (EnvironmentResolver.currentEnvironment()) {
                                    EnvironmentResolver.Environment2.LIGHTSPEED -> "ls-ecom"
                                    EnvironmentResolver.Environment2.WHITE_LABEL -> "myeshop-app"
                                    EnvironmentResolver.Environment2.IONOS -> "ecom"
                                    else -> "ecwid-admin"
                                }
                                if (linkUri.scheme != scheme) linkUri.buildUpon().scheme(scheme).build() else linkUri
                            }
                        // A link that fails the scheme check drops the push without a log entry.
                        if (uri != null) {
                            // The ids are compared as strings, so a held id whose toString is 123
                            // matches the payload's "123".
                            if (StoreStateHolder.storeIdHolder.storeId?.toString() != orderNotification.storeId) {
                                orderPushHandler.logger.log(
                                    "Push was filtered out by store id. Json data: ($json), args: ($extras)",
                                    null
                                )
                            } else if (orderNotification.pushVersion != 3) {
                                // Only pushVersion 3 is accepted; any other value, or a missing
                                // one, is logged and dropped.
                                orderPushHandler.logger.log(
                                    "Push was filtered out by push version. App push version: (3), json data: ($json), args: ($extras)",
                                    null
                                )
                            } else {
                                // An alert without args, or without an alert, drops the push
                                // silently.
                                val orderId = orderNotification.alert?.args?.firstOrNull()
                                if (orderId != null) {
                                    orderPushHandler.logger.log(
                                        "Push received for the order with id = $orderId.",
                                        null
                                    )
                                    // Each order is notified about only once
                                    val isNewOrder = synchronized(orderPushHandler.lock) {
                                        // The boolean that add returns decides whether the push
                                        // goes on, and the lock makes the check-and-add a single
                                        // step for concurrent pushes.
                                        orderPushHandler.handledOrderIds.add(orderId)
                                    }
                                    if (isNewOrder) {
                                        orderPushHandler.logger.log(
                                            "New push received for the order with id = $orderId.",
                                            null
                                        )
                                        if (!NetworkUtils.isAppInForeground(orderPushHandler.context)) {
                                            OrdersModel.startSyncing()
                                        }
                                        val storage = OrdersRepository.storage
                                        // The storage must be ready before loadOrder reads from it
                                        // in the call below.
                                        if (!storage.isInitialized()) {
                                            storage.initialize()
                                        }
                                        // A second onWorkerThread call loads the order, then
                                        // showNotification gets it with the rewritten uri and the
                                        // original extras; unlike the outer call, this one passes
                                        // no onError.
                                        onWorkerThread(
                                            subscriber = { order -> orderPushHandler.showNotification(order, uri, extras) },
                                            action = { OrdersRepository.loadOrder(orderId) }
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
                // Blog pushes are parsed again as BlogNotification and launched in the blog
                // handler's scope, so this work does not wait for handleBlogPush.
                Notification.NotificationType.BLOG_ARTICLE -> {
                    val blogNotification =
                        parser.gson.fromJson(BlogNotification::class.java, json)
                    if (blogNotification != null) {
                        blogPushHandler.scope.launch {
                            blogPushHandler.handleBlogPush(blogNotification, extras)
                        }
                    }
                }
                // Reached when types is missing, empty or holds only unknown names. Only payloads
                // whose text contains storesData are parsed as a store redirect; other untyped
                // pushes skip that third parse.
                null -> {
                    if (json.contains("storesData")) {
                        val redirectNotification = marketRedirectHandler.parser.gson
                            .fromJson(MarketRedirectNotification::class.java, json)
                        val alert = redirectNotification?.alert
                        val title = alert?.title
                        val body = alert?.body
                        val googlePlayId = redirectNotification?.storesData?.googlePlayId
                        // All three values are required; a payload missing any of them posts
                        // nothing.
                        if (title != null && body != null && googlePlayId != null) {
                            val notificationHelper = marketRedirectHandler.notificationHelper
                            // If buildMarketIntent returns null, the notification is still posted
                            // on the system updates channel, with a null pending intent.
                            val pendingIntent = MarketLaunchUtils
                                .buildMarketIntent(notificationHelper.context, googlePlayId)
                                ?.let { notificationHelper.createPendingIntent(it) }
                            notificationHelper.postNotification(
                                NotificationData(
                                    2907,
                                    NotificationHelper.NotificationChannelId.SYSTEM_UPDATES_CHANNEL,
                                    NotificationHelper.NotificationGroup.SYSTEM_UPDATES,
                                    title,
                                    body,
                                    pendingIntent
                                )
                            )
                        }
                    }
                }
                else -> Unit
            }
        }
    }

    /**
     * Serves as the outer onWorkerThread call's error callback and only records the throwable as
     * non-fatal.
     */
    private fun onNotificationProcessingError(e: Throwable) {
        NonFatalExceptionsManager.recordNonFatal(e)
    }

    /** The receiver's error callback for the work that runs off the broadcast thread. */
    class NotificationErrorHandler(private val receiver: PushReceiver) : (Throwable) -> Unit {
        /**
         * As a nested class it can call the outer class's private onNotificationProcessingError,
         * which lets it be passed wherever a (Throwable) -> Unit callback is expected.
         */
        override fun invoke(error: Throwable) = receiver.onNotificationProcessingError(error)
    }
}
