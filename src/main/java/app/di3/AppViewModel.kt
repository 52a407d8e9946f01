package app.di3

import android.content.SharedPreferences
import app.account.PreferencesProvider
import app.analytics.Analytics2
import logging.Logger2
import logging.LoggerFactory

/**
 * The app's uncaught-exception handler: it marks in the preferences that the session ended with a crash, then hands
 * the exception on to the handler that was in place before. The application reads and resets the mark at start.
 */
class AppViewModel(private val analytics: Analytics2) : Thread.UncaughtExceptionHandler {

    @JvmField
    var defaultHandler: Thread.UncaughtExceptionHandler? = null

    @JvmField
    var lastSessionCrashed: Boolean = false

    @JvmField
    val logger: Logger2 = LoggerFactory.create("CrashHandler")

    @JvmField
    val crashFlag: Lazy<CrashFlag> = lazy {
        CrashFlag(PreferencesProvider.getPreferences(PreferencesProvider.PreferenceFile.APP_STORAGE), CRASH_KEY)
    }

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        val flag = crashFlag.value
        // commit, not apply: the process is about to die, so the write has to finish first.
        flag.preferences.edit().putBoolean(flag.key, true).commit()
        defaultHandler?.uncaughtException(thread, throwable)
    }

    /** Where the crash mark is kept. */
    class CrashFlag(@JvmField val preferences: SharedPreferences, @JvmField val key: String)

    /** The state that the crash handler's screens start from. */
    class AppViewModelState

    private companion object {
        const val CRASH_KEY = "is_last_session_finished_with_crash"
    }
}
