/*
 * Hosts the free-account screen: on first creation it opens a FreeAccountDestination, which builds
 * a FreeAccountFragment, through the modal navigator. A saved flag keeps a recreated activity from
 * opening it again.
 */
package com.ecwid.android.ui.freeaccount

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory as x_2
import com.ecwid.android.ui.main.EcwidSecondaryActivity
import app.api.AnalyticsTracker as TrackersHolder
import app.modal2.NavigatorType
import screens.FragmentScreen

class FreeAccountActivity : EcwidSecondaryActivity() {

    var initialized = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Reads the flag written in onSaveInstanceState; a fresh start has no bundle and falls
        // back to false.
        initialized = savedInstanceState?.getBoolean("initialized") ?: false

        active = true

        if (!initialized) {
            initialized = true
            TrackersHolder.forType(NavigatorType.MODAL).navigateTo(FreeAccountDestination())
        }
    }

    override fun onDestroy() {
        active = false
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean("initialized", initialized)
        super.onSaveInstanceState(outState)
    }

    class FreeAccountDestination : FragmentScreen {

        /**
         * Always true for this destination.
         */
        override val clearContainer get() = true

        override fun createFragment(fragmentManager: x_2): Fragment {
            return FreeAccountFragment()
        }
    }

    companion object {

        /**
         * Set in onCreate and cleared in onDestroy; as a companion field it is one value shared by
         * every instance.
         */
        var active: Boolean = false
    }
}
