/*
 * Reads connectivity and process state through system services, treating a missing or unexpected
 * service as "no network" or "in background". The two network checks share
 * `getConnectivityManager` and differ only in the `NetworkInfo` method they call. Foreground
 * detection scans the running processes for a foreground one whose package list includes this app,
 * and `isAppInForeground` is its negation.
 */
package app.ui.window;

import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public final class NetworkUtils {
    @Nullable
    public static final ConnectivityManager getConnectivityManager(@NotNull Context context) {
        Object systemService = context.getSystemService("connectivity");
        ConnectivityManager connectivityManager = null;
        if (systemService instanceof ConnectivityManager) {
            connectivityManager = (ConnectivityManager) systemService;
        }
        return connectivityManager;
    }

    /**
     * The result is true only when an active network exists and reports itself connected.
     */
    public static final boolean isNetworkConnected(@NotNull Context context) {
        NetworkInfo networkInfo = null;
        ConnectivityManager connectivityManager = getConnectivityManager(context);
        if (connectivityManager != null) {
            networkInfo = connectivityManager.getActiveNetworkInfo();
        }
        // No manager, or no active network, counts as disconnected.
        if (networkInfo == null) {
            return false;
        }
        return networkInfo.isConnected();
    }

    /**
     * Like `isNetworkConnected`, but a network that is still connecting also yields true.
     */
    public static final boolean isNetworkConnectingOrConnecting(@NotNull Context context) {
        NetworkInfo networkInfo = null;
        ConnectivityManager connectivityManager = getConnectivityManager(context);
        if (connectivityManager != null) {
            networkInfo = connectivityManager.getActiveNetworkInfo();
        }
        if (networkInfo == null) {
            return false;
        }
        return networkInfo.isConnectedOrConnecting();
    }

    /**
     * The method returns true unless it finds a foreground process that lists this app's package.
     */
    public static final boolean isAppInBackground(@NotNull Context context) {
        Object systemService = context.getApplicationContext().getSystemService("activity");
        if (!(systemService instanceof ActivityManager)) {
            systemService = null;
        }
        ActivityManager activityManager = (ActivityManager) systemService;
        String packageName = context.getApplicationContext().getPackageName();

        List<ActivityManager.RunningAppProcessInfo> runningProcesses = activityManager == null ? null : activityManager.getRunningAppProcesses();

        // A missing `ActivityManager`, or a null process list, becomes an empty list, which makes
        // the result true.
        if (runningProcesses == null) {
            runningProcesses = CollectionsKt.emptyList();
        }
        // 100 is RunningAppProcessInfo.IMPORTANCE_FOREGROUND
        List<ActivityManager.RunningAppProcessInfo> foregroundProcesses = new ArrayList<>();
        for (ActivityManager.RunningAppProcessInfo process : runningProcesses) {
            if (process.importance == 100) {
                foregroundProcesses.add(process);
            }
        }
        // The loop stops at the first matching foreground process; any match is enough.
        ActivityManager.RunningAppProcessInfo ownProcess = null;
        if (!foregroundProcesses.isEmpty()) {
            Iterator<ActivityManager.RunningAppProcessInfo> iterator = foregroundProcesses.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                ActivityManager.RunningAppProcessInfo process = iterator.next();
                String[] pkgList = process.pkgList;
                // Matching is by package name, so any process listing the package qualifies, even
                // if it is not this process.
                if (ArraysKt.contains(pkgList, packageName)) {
                    ownProcess = process;
                    break;
                }
            }
        }
        // For example, if two foreground processes exist and neither lists the package, the result
        // is true, meaning background.
        return ownProcess == null;
    }

    /**
     * Missing services make this return false, because the background check defaults to true.
     */
    public static final boolean isAppInForeground(@NotNull Context context) {
        return !isAppInBackground(context);
    }
}
