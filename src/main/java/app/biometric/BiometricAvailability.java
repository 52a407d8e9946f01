/*
 * Checks whether the device can authenticate the user with biometrics, asking androidx
 * BiometricManager through the application from SiteCardType and logging each raw result.
 */
package app.biometric;

import androidx.biometric.BiometricManager;

import com.ecwid.android.intercommunication.AbstractApplication;

import kotlin.jvm.JvmStatic;

import app.analytics6.Logger2;
import app.analytics6.LoggerFactory;
import app.di10.SiteCardType;

public final class BiometricAvailability {

    public static final Logger2 logger;

    static {
        BiometricAvailability biometricAvailability = new BiometricAvailability();
        LoggerFactory loggerFactory = LoggerFactory.INSTANCE;
        logger = LoggerFactory.getLogger(biometricAvailability);
    }

    @JvmStatic
    public static boolean isBiometricReady() {
        AbstractApplication application = SiteCardType.INSTANCE.getApplication();
        int canAuthenticate = BiometricManager.from(application).canAuthenticate(15);
        logger.log("isBiometricReady: can_authenticate=" + canAuthenticate, null);
        // Only BiometricManager's success code, 0, counts as ready; any other status, such as no
        // hardware or nothing enrolled, gives false.
        return canAuthenticate == 0;
    }
}
