package site.card

import android.content.SharedPreferences

/** The site card's own preference file (PreferenceFile.SITE_CARD), shared through Koin. */
class PreferencesStore(val preferences: SharedPreferences)
