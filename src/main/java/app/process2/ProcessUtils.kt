/*
 * Builds Crashlytics process-detail records for the running app. getAppProcesses lists this app's
 * processes through ActivityManager and flags the main one. findCurrentProcess picks the record
 * whose pid matches the current process. If there is none, it builds a record from the
 * platform-reported name through buildProcessInfo.
 */
package app.process2

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport.Session.Event.Application.ProcessDetails as LocationResult2

object ProcessUtils {
    /**
     * The record is always marked as not the default process, and importance defaults to 0.
     */
    fun buildProcessInfo(
        processName: String,
        pid: Int,
        importance: Int = 0,
    ): LocationResult2 {
        return LocationResult2.builder()
            .setProcessName(processName)
            .setPid(pid)
            .setImportance(importance)
            .setDefaultProcess(false)
            .build()
    }

    fun getAppProcesses(context: Context): ArrayList<LocationResult2> {
        // Only processes that run under this app's uid are kept.
        val uid = context.applicationInfo.uid
        val mainProcessName = context.applicationInfo.processName
        val activityManager = context.getSystemService(
            Context.ACTIVITY_SERVICE
        ) as? ActivityManager
        // A missing ActivityManager or a null process list gives an empty result.
        val appProcesses = activityManager?.runningAppProcesses.orEmpty().filterNotNull()
        return appProcesses
            .filter { it.uid == uid }
            .map {
                // A null process name throws. The default process is the one whose name equals
                // applicationInfo.processName.
                LocationResult2.builder()
                    .setProcessName(it.processName ?: throw NullPointerException("Null processName"))
                    .setPid(it.pid)
                    .setImportance(it.importance)
                    .setDefaultProcess(it.processName == mainProcessName)
                    .build()
            }
            .toCollection(ArrayList())
    }

    // Falls back to the platform-reported process name when the current pid is not listed.
    fun findCurrentProcess(context: Context): LocationResult2 {
        val pid = android.os.Process.myPid()
        val appProcess = getAppProcesses(context).firstOrNull { it.pid == pid }
        if (appProcess != null) return appProcess

        // Android 13 and later use myProcessName, API 28 and later use Application.getProcessName,
        // and older versions get an empty name.
        val processName = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> android.os.Process.myProcessName()
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> Application.getProcessName() ?: ""
            else -> ""
        }
        return buildProcessInfo(processName, pid)
    }
}
