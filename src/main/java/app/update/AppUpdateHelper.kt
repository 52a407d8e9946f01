/*
 * Asks the Play app update manager for update info without blocking. On success it posts an
 * AppVersionEvent that is true only when a pending intent for starting an update exists and update
 * checks are enabled in settings. The manager is created lazily and cached for reuse by every
 * later call.
 */
package app.update

import android.app.PendingIntent
import android.content.Context
import events.EventDispatcher
import app.tasks.ListenerExecutors
import app.tasks.SuccessListener
import com.google.android.play.core.appupdate.a_2
import com.google.android.play.core.appupdate.i_2
import com.google.android.play.core.appupdate.q_2
import com.google.android.play.core.appupdate.r_2

/**
Helper which checks for a new app version and posts its update status as an [AppVersionEvent].*/

class AppUpdateHelper {

    val settings = AppUpdateSettings()

    /**
    Call this method to see if update available.*/

    fun checkForUpdate(context: Context) {

        // Synchronizing on d_2's class means concurrent first calls build one manager; the
        // application context is used when present, falling back to the given context.
        val appUpdateManager: r_2 = synchronized(com.google.android.play.core.appupdate.d_2::class.java) {
            if (com.google.android.play.core.appupdate.d_2.a == null) {
                com.google.android.play.core.appupdate.d_2.a = r_2(
                    i_2(context.applicationContext ?: context)
                )
            }
            com.google.android.play.core.appupdate.d_2.a
        }

        // Starts an asynchronous request; its result reaches this code only through the listeners
        // attached at the end.
        val updateInfoTask = (appUpdateManager.a.zza() as com.google.android.play.core.appupdate.b_2).a()

        val successListener = SuccessListener { result ->
            val updateInfo = result as a_2

            // Stays false unless updateInfo.a equals 2 and the selected pending intent is
            // non-null.
            var isAppNeedsToBeUpdated = false
            if (updateInfo.a == 2) {
                // Both update options are always set here, so this check never throws.
                val optionFlags = 1 or 2
                if (optionFlags != 3) {
                    val missing = StringBuilder()
                    if ((optionFlags and 1) == 0) {
                        missing.append(" appUpdateType")
                    }
                    if ((optionFlags and 2) == 0) {
                        missing.append(" allowAssetPackDeletion")
                    }
                    throw IllegalStateException("Missing required properties:" + missing.toString())
                }
                val updateOptions = q_2()
                var pendingIntent: PendingIntent? = null
                // updateOptions.a picks which pending intent to check, c for 0 and b for 1; any
                // other value leaves it null and reports no update.
                when (updateOptions.a) {
                    0 -> pendingIntent = updateInfo.c
                    1 -> pendingIntent = updateInfo.b
                }
                isAppNeedsToBeUpdated = pendingIntent != null
            }

            // Example: an update can be started but updateCheckEnabled is false, so the event
            // carries false.
            val isNewVersionAvailable = isAppNeedsToBeUpdated && settings.updateCheckEnabled.get()

            EventDispatcher.getInstance().post(
                AppVersionEvent(isNewVersionAvailable)
            )
        }

        updateInfoTask.addOnSuccessListener(ListenerExecutors.DEFAULT, successListener)
        // When the task fails, the success listener never runs, so it posts no event.
        updateInfoTask.addOnFailureListener(com.google.android.material.bottomsheet.i_2(this))
    }
}
