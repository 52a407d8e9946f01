/*
 * Hosts the limited-access screen and runs LimitedAccountAccessCommand through the modal navigator
 * once per screen. The once-only flag is kept across recreation in the saved state. The
 * companion's isAlive is true from onCreate until onDestroy.
 */
package com.ecwid.android.ui.limitedaccountaccess

import accountaccess.LimitedAccountAccessCommand
import app.api.AnalyticsTracker
import android.os.Bundle
import com.ecwid.android.ui.main.EcwidSecondaryActivity
import app.modal2.NavigatorType

class LimitedAccountAccessActivity : EcwidSecondaryActivity() {

    private var initialized = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initialized = savedInstanceState?.getBoolean(InitializedKey) ?: false

        isAlive = true
    }

    override fun onResumeFragments() {
        super.onResumeFragments()

        // Checked on every fragment resume. After recreation, the flag restored in onCreate is
        // already true, so the command does not run again.
        if (!initialized) {
            initialized = true

            AnalyticsTracker.trackNavigation(NavigatorType.MODAL)
                .execute(LimitedAccountAccessCommand())
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean(InitializedKey, initialized)

        super.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        isAlive = false

        super.onDestroy()
    }

    companion object {
        private const val InitializedKey = "initialized"

        var isAlive = false
            private set
    }
}
