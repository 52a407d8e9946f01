/*
 * Runs in the background when a scheduled order reminder comes due. It builds a view intent for
 * the order's deep link, logs a push-received analytics event and hands the intent and order ID to
 * the notification helper. It then deletes the order's stored reminder entry and broadcasts an
 * event. The order ID and scheduled time arrive as input data, under the same keys the reminder
 * fragment writes when it enqueues the request. Every step runs in one doWork call, on the
 * background thread that WorkManager supplies.
 */
package com.ecwid.android.ui.order.reminder

import app.analytics.Analytics2
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.di10.AppResources
import app.di10.StringIds
import app.ui.window.NetworkUtils
import app.deeplink2.DeepLinkDestination
import server.endpoints.KoinAccess
import org.greenrobot.eventbus.EventBus as AppEventBus
import injection.KoinInjection
import app.notifications2.NotificationHelper
import org.koin.core.context.GlobalContext
import app.config.NotificationType
import reminderevents.ReminderSetEvent
import app.koin.modules.ReminderSettings
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class OrderDetailsReminderWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : Worker(appContext, workerParams) {

    private val context: Context = appContext
    private val preferences = ReminderSettings()
    /**
     * Resolved as soon as the worker is constructed, whereas the notification helper below is
     * resolved only on its first value access in doWork.
     */
    private val analytics = KoinAccess.getKoin(GlobalContext).get<Analytics2>()
    private val notifier: Lazy<NotificationHelper> = KoinInjection.injectLazy(NotificationHelper::class.java)

    override fun doWork(): Result {
        // A missing order ID becomes an empty string rather than null, and the rest of the method
        // runs with that value unchanged.
        val orderId = inputData.getString("order_details_reminder_worker_order_id").orEmpty()
        val remindAtMs = inputData.getLong("order_details_reminder_worker_remind_at", 0L)

        // Step 1: Build deep link to the specific order screen
        val deepLink: Uri = Uri.Builder()
            .scheme(AppResources.getString(StringIds.branch_app_link_scheme))
            .authority(DeepLinkDestination.ORDERS_DEEP_LINK.uriName)
            .appendPath(orderId)
            .build()

        // Step 2: Create an intent to handle the deep link
        val intent = Intent(Intent.ACTION_VIEW)
            .setData(deepLink)
            .putExtra(NotificationType.ORDER_REMINDER.bundleName, true)
            .setPackage(context.packageName)
            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)

        // Step 3: Prepare analytics data for tracking
        val isAppInBackground = NetworkUtils.isAppInBackground(context).toString()
        // Zero means no scheduled time was supplied, so the delay is sent empty. Otherwise it is
        // the whole minutes since the scheduled time, truncated: running 150,000 ms late gives 2.
        val reminderDelay = if (remindAtMs == 0L) {
            ""
        } else {
            (System.currentTimeMillis() - remindAtMs).toDuration(DurationUnit.MILLISECONDS).inWholeMinutes.toString()
        }

        // Step 4: Log analytics event
        analytics.trackGlobalEvent(
            "push_received",
            "type" to "order_reminder",  // Notification type
            "order_id" to orderId,    // Associated order
            "is_in_background" to isAppInBackground,  // App state
            "delay" to reminderDelay            // Minutes after reminder time
        )

        // Step 5: Hand the intent over to the notification helper
        notifier.value.scheduleOrderReminder(intent, orderId)

        // Step 6: Clean up stored reminder data
        val editableSharedPreferences = preferences.sharedPreferences.edit()
        // Removes the preference entry keyed by this order ID. apply writes asynchronously and
        // reports no failure back here.
        editableSharedPreferences.remove(orderId)
        editableSharedPreferences.apply()

        // Step 7: Notify UI components
        AppEventBus.getDefault().post(ReminderSetEvent(orderId))

        // No path returns retry or failure, so WorkManager does not rerun this request once doWork
        // returns normally.
        return Result.success()
    }
}
