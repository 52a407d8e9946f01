package app.biometric

import app.account.PreferencesProvider
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.atomic.AtomicLong

/**
 * The pass code settings of the app lock (is the pass code on, may a fingerprint unlock), kept in the
 * PASSCODE_SETTINGS preferences, and the time of the session that the lock measures.
 */
class LocationChecker {

    /** Where the settings screens post their updates. */
    @JvmField
    val events: EventBus = EventBus.getDefault()

    private val preferences
        get() = PreferencesProvider.getPreferences(PreferencesProvider.PreferenceFile.PASSCODE_SETTINGS)

    fun isPassCodeEnabled(): Boolean = preferences.getBoolean(KEY_PASS_CODE_ENABLED, false)

    /** A fingerprint unlocks only where a pass code is on. */
    fun isFingerprintEnabled(): Boolean =
        isPassCodeEnabled() && preferences.getBoolean(KEY_FINGERPRINT_ENABLED, false)

    /**
     * Stores the fingerprint flag and, where given, the pass code flag; a null leaves that flag as it
     * is. For example (true, null) turns on the fingerprint alone.
     */
    fun setFingerprintEnabled(fingerprintEnabled: Boolean?, passCodeEnabled: Boolean?) {
        val editor = preferences.edit()
        fingerprintEnabled?.let { editor.putBoolean(KEY_FINGERPRINT_ENABLED, it) }
        passCodeEnabled?.let { editor.putBoolean(KEY_PASS_CODE_ENABLED, it) }
        editor.apply()
    }

    /** Posted when the pass code input is left without a change, so the switches show the stored flags. */
    open class InputCancelledEvent

    /** The pass code input's close and Back: posted as its InputCancelledEvent. */
    object Callback : InputCancelledEvent()

    companion object {
        private const val KEY_PASS_CODE_ENABLED = "pass_code_enabled"
        private const val KEY_FINGERPRINT_ENABLED = "fingerprint_enabled"

        /** When the current session began, in milliseconds; 0 once the app's last activity is gone. */
        @JvmField
        val timestamp = AtomicLong(0L)
    }
}
