/*
 * Exposes a platform id fixed at zero; its static initializer reads the SDK level, first supported
 * ABI, release, manufacturer and model when the class loads.
 */
package realm.platform;

import android.os.Build;

import io.realm.kotlin.internal.interop.b0_2;

public final class DeviceInfo {
    public static final int platformId;

    static {
        platformId = 0;
        b0_2 platform = b0_2.JVM;
        String.valueOf(Build.VERSION.SDK_INT);
        String cpuArch = Build.SUPPORTED_ABIS[0];
        String osVersion = Build.VERSION.RELEASE;
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
    }
}
