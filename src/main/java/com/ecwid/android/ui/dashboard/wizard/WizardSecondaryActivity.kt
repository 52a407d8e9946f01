/*
 * Opens the first modal screen of a wizard each time fragments resume, choosing it from the
 * "root_screen" intent extra. The extra must hold a RootScreen name: ADD_USPS opens
 * ManageUspsScreen and EDIT_USPS opens ManageUspsScreenFactory. A missing or unrecognized name
 * opens nothing.
 */
package com.ecwid.android.ui.dashboard.wizard

import com.ecwid.android.ui.main.EcwidSecondaryActivity
import com.ecwid.android.utils.NonFatalExceptionsManager
import com.ecwid.android.utils.SafeEnumUtils
import app.api.AnalyticsTracker
import app.modal2.NavigatorType
import app.screens.ManageUspsScreen
import app.screens.ManageUspsScreenFactory

class WizardSecondaryActivity : EcwidSecondaryActivity() {

    override fun onResumeFragments() {
        super.onResumeFragments()
        val rootScreenClassName = intent.getStringExtra("root_screen")
        // Unknown names are reported as non-fatal and treated as no root screen
        val rootScreen = if (rootScreenClassName != null) {
            // ignoreCase = false makes this an exact match, so "add_usps" counts as an unknown
            // name.
            val found = RootScreen.values().firstOrNull { it.name.equals(rootScreenClassName, ignoreCase = false) }
            if (found == null) {
                NonFatalExceptionsManager.recordNonFatal(
                    SafeEnumUtils.UnknownEnumValueException(RootScreen::class.java, rootScreenClassName)
                )
            }
            found
        } else {
            null
        }
        // A null rootScreen, from an absent or unknown name, falls to the else branch, so no
        // screen is opened.
        val firstScreen = when (rootScreen) {
            RootScreen.ADD_USPS -> {
                ManageUspsScreen()
            }

            RootScreen.EDIT_USPS -> {
                ManageUspsScreenFactory()
            }

            else -> {
                null
            }
        }
        firstScreen?.let { screen ->
            AnalyticsTracker
                .navigator(NavigatorType.MODAL)
                .open(screen)
            // Removing the extra after opening keeps a later resume from opening the same screen
            // again; when nothing was opened, the extra is left in place.
            intent.removeExtra("root_screen")
        }
    }

    enum class RootScreen {
        ADD_USPS,
        EDIT_USPS
    }
}
