/*
 * Posts one trial-ending reminder notification from background work, using input data for the
 * link, the intent extra and the number of days left. It first flags the notification as shown,
 * then builds a view intent and wraps it in a pending intent through NotificationHelper. Last, it
 * marks the reminder as visible. Its collaborators are resolved lazily through Koin on first use.
 */
package com.ecwid.android.features.paywall.impl

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.billing.resolution.SyncStateChecker
import ixvivo.IxviVoStorage
import injection.KoinInjection
import app.di10.AppResources
import app.notifications2.NotificationData
import app.notifications2.NotificationHelper
import app.paywall.di.PaywallPreferences
import strings.AppPlurals
import strings.StringResources

internal class PaywallTrialWorker(
    private val appContext: Context,
    workerParams: WorkerParameters
) : Worker(appContext, workerParams) {

    private val trialSettings: PaywallPreferences by KoinInjection.injectLazy(PaywallPreferences::class.java)
    private val trialRepository: SyncStateChecker by KoinInjection.injectLazy(SyncStateChecker::class.java)
    private val trialNotifier: NotificationHelper by KoinInjection.injectLazy(NotificationHelper::class.java)

    /**
     * Missing string inputs become empty strings and missing int inputs become 0; the method
     * returns success on every path.
     */
    override fun doWork(): Result {

        // Set before posting, so it stays true even if a later step throws.
        trialSettings.isTrialEndNotificationShown = true

        val scheme = inputData.getInt("key_scheme_res_id", 0)
        val type = inputData.getString("key_notification_type_key")
            .orEmpty()
        val id = inputData.getString("key_bundle_name")
            .orEmpty()
        val uriId = inputData.getString("key_uri_name")
            .orEmpty()

        val notificationUri = Uri.Builder()
            .scheme(AppResources.getString(scheme))
            .authority(uriId)
            .build()
        // setPackage keeps the intent inside this app. NEW_TASK lets it start an activity from a
        // non-activity context, and CLEAR_TASK replaces any existing task.
        val callBackIntent = Intent(Intent.ACTION_VIEW)
            .setData(notificationUri)
            .putExtra(type, id)
            .setPackage(appContext.packageName)
            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)

        val daysLeftCount = inputData.getInt("key_days_left", 0)
        val title = AppResources.getString(StringResources.application_name)
        val message = AppResources.resources.getPluralFormattedString(
            AppPlurals.Push_TrialEnds,
            daysLeftCount,
            "count"
        )

        trialNotifier.postNotification(
            NotificationData(
                2909,
                NotificationHelper.NotificationChannelId.TRIAL_END_REMINDER,
                NotificationHelper.NotificationGroup.TRIAL_END,
                title,
                message,
                trialNotifier.createPendingIntent(callBackIntent)
            )
        )

        trialRepository.settings.reminderState = IxviVoStorage.ReminderState.VISIBLE

        return Result.success()
    }
}
