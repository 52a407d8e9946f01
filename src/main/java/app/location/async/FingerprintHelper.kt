package app.location.async

import app.biometric.BiometricAvailability
import app.biometric.LocationChecker

/** Whether the lock screen offers the fingerprint unlock. */
class FingerprintHelper {
    /** True when the fingerprint unlock is turned on and the device can authenticate. */
    fun isFingerprintAuthAvailable(): Boolean =
        LocationChecker().isFingerprintEnabled() && BiometricAvailability.isBiometricReady()
}
