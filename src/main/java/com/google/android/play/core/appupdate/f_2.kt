package com.google.android.play.core.appupdate

import app.prefs.PreferencesStore
import app.subscription.ApplicationState
import app.subscription.ApplicationStatus
import java.util.Date

/**
 * The stored application status: [a] holds the preferences that ApplicationStatusRepository writes the loaded
 * status into ("status", "dateInterval", "expirationDate"), and [a] (the function) reads it back. Nothing stored
 * reads as UNDEFINED with epoch dates.
 */
class f_2 {

    @JvmField
    val a: PreferencesStore = PreferencesStore()

    fun a(): ApplicationStatus {
        val preferences = a.preferences
        return ApplicationStatus(
            startDate = Date(preferences.getLong("dateInterval", 0L)),
            expirationDate = Date(preferences.getLong("expirationDate", 0L)),
            status = ApplicationState.fromStorageName(preferences.getString("status", null))
        )
    }
}
