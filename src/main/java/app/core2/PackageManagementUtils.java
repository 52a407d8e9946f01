/*
 * Two checks of whether a package is enabled: one reads its ApplicationInfo, the other its
 * enabled-state setting. Each returns false and logs a message when the lookup fails.
 */
package app.core2;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;


import app.analytics6.Logger2;
import app.analytics6.LoggerFactory;

public final class PackageManagementUtils {
    public static final Logger2 logger;

    public static final boolean isPackageEnabled(Context context, String packageName) {
        boolean enabled;
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(packageName, 128);
            enabled = info.enabled;
        } catch (PackageManager.NameNotFoundException e) {
            enabled = false;
            String message = "package " + packageName + " not found";
            logger.log(message, null);
        }

        return enabled;
    }

    public static final boolean isPackageEnabledSetting(PackageManager packageManager, String packageName) {
        boolean enabled;
        try {
            int state = packageManager.getApplicationEnabledSetting(packageName);
            // Only states 0 and 1 count as enabled, and any other value gives false.
            enabled = state == 0 || state == 1;
        } catch (IllegalArgumentException e) {
            // An unknown package makes the lookup throw IllegalArgumentException, and that counts
            // as not enabled.
            enabled = false;
            String message = "package " + packageName + " is disabled";
            logger.log(message, null);
        }

        return enabled;
    }

    static {
        LoggerFactory factory = LoggerFactory.INSTANCE;
        logger = new Logger2("PackageManagementUtils");
    }
}
