/*
 * Handles Parse push broadcasts whose JSON payload comes from the com.parse.Data extra, and
 * ignores pushes whose payload is missing or blank. On receipt, it parses the payload as a
 * Notification. It then passes the raw JSON and the intent extras to the order or blog handler,
 * chosen by the first recognised type; any other type is ignored. Errors raised during dispatch go
 * to a reporter that records them in Crashlytics.
 */
package com.ecwid.android.api.pushmessaging

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ecwid.android.api.pushmessaging.Notification.NotificationType
import com.ecwid.android.utils.SafeRunner
import com.ecwid.android.utils.json.JsonHelper
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.parse.ParsePushBroadcastReceiver

open class PushReceiver : ParsePushBroadcastReceiver() {
    private val jsonHelper = JsonHelper
    private val orderHandler = OrderHandler()
    private val blogHandler = BlogHandler()

    /**
     * Missing and blank payloads both become null, so each caller needs only one check.
     */
    private fun getPushData(intent: Intent?): String? {
        val data = intent?.getStringExtra("com.parse.Data")
        return if (data.isNullOrBlank()) null else data
    }

    /**
     * The base receiver opens the push only when a payload exists; otherwise the tap does nothing.
     */
    override fun onPushOpen(context: Context?, intent: Intent?) {
        val pushData = getPushData(intent)
        if (pushData != null) {
            super.onPushOpen(context, intent)
        }
    }

    /**
     * The super call is never made, so the base receiver's own receive handling never runs; only
     * the dispatch below does.
     */
    override fun onPushReceive(context: Context?, intent: Intent?) {
        getPushData(intent)?.let { pushData ->
            intent?.extras?.let { args ->
                SafeRunner.run(
                    errorReporter = ::onNotificationProcessingError,
                    jobBlock = { dispatchNotification(pushData, args) }
                )
            }
        }
    }

    private fun onNotificationProcessingError(error: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(error)
    }

    private fun dispatchNotification(jsonNotificationData: String, notificationArgs: Bundle) {
        val notification = jsonHelper.gson().fromJson(jsonNotificationData, Notification::class.java)
        // Use the first type that was recognised while parsing.
        when (notification?.types?.firstOrNull { it != null }) {
            NotificationType.ORDER_CREATE -> orderHandler.handle(jsonNotificationData, notificationArgs)
            NotificationType.BLOG_ARTICLE -> blogHandler.handle(jsonNotificationData, notificationArgs)
            else -> Unit
        }
    }
}
