/*
 * Decides whether the running process is the application's default process by finding the current
 * process name and comparing it with the name in the application's ApplicationInfo. On API 28 and
 * later the name comes from ProcessNameApi28. On older releases it first tries ActivityThread
 * through reflection and, only if that yields null, looks up this pid among the ActivityManager's
 * running processes. The helpers keep no state, and each returns null when it finds no name, so a
 * missing name reaches the comparison as null.
 */
package app.process

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.os.Process
import android.util.Log
import androidx.work.Configuration as a_2
import androidx.work.WorkManager as ClassLoaderAnchor
import logging.Logger2

/**
 * Utility for process-related queries.
 */
object ProcessUtils {
    @JvmField
    val TAG = Logger2.tag("ProcessUtils")

    /**
     * @return Whether or not the current process is the application's default process.
     */
    @JvmStatic
    fun isMainProcess(context: Context, feature: a_2): Boolean {
        val processName: String?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processName = ProcessNameApi28.processName()
        } else {
            processName = reflectedProcessName() ?: runningProcessName(context)
        }
        return processName == context.applicationInfo.processName
    }

    /** Reads ActivityThread.currentProcessName() through reflection. */
    private fun reflectedProcessName(): String? {
        try {
            // Passing false loads the class without running its static initializers, and the class
            // loader of the WorkManager class is used to find it.
            val activityThread = Class.forName(
                "android.app.ActivityThread",
                false,
                ClassLoaderAnchor::class.java.classLoader
            )
            val method = activityThread.getDeclaredMethod("currentProcessName")
            method.isAccessible = true
            val result = method.invoke(null)
            // A result that is not a String falls through to the null return.
            if (result is String) {
                return result
            }
        } catch (e: Throwable) {
            // Only logs when the logger's level allows debug output.
            if ((Logger2.get() as Logger2.LevelLogger).level <= 3) {
                Log.d(TAG, "Unable to check ActivityThread for processName", e)
            }
        }
        return null
    }

    private fun runningProcessName(context: Context): String? {
        val pid = Process.myPid()
        val manager = context.getSystemService(
            Context.ACTIVITY_SERVICE
        ) as ActivityManager
        val apps = manager.runningAppProcesses ?: return null
        val app = apps
            .firstOrNull { it.pid == pid }
        return app?.processName
    }
}
