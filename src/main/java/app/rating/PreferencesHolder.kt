package app.rating

import app.prefs.PreferencesStore

/** Holds the preferences in which the rate-the-app and blog prompts keep their counters and flags. */
class PreferencesHolder {
    lateinit var store: PreferencesStore
}
