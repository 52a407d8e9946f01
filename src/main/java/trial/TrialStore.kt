package trial

import app.account.PreferencesProvider

/**
 * The trial's analytics state: whether the start of this store's trial was already reported, kept in the paywall
 * preferences.
 */
class TrialStore {

    @JvmField
    val source = Source()

    class Source {

        private val preferences
            get() = PreferencesProvider.getPreferences(PreferencesProvider.PreferenceFile.PAYWALL)

        /** True once the trial's start was reported. */
        fun load(): Boolean = preferences.getBoolean(KEY_TRIAL_STARTED, false)

        fun save(reported: Boolean) = preferences.edit().putBoolean(KEY_TRIAL_STARTED, reported).apply()
    }

    private companion object {
        const val KEY_TRIAL_STARTED = "trial_started"
    }
}
