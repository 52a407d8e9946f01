package com.ecwid.android.ui.main.navigation

import app.api.AnalyticsTracker
import com.github.terrakok.cicerone.Screen

/**
 * What the main screen sends its screens through: screens go to the main (MODAL) router; any other command is
 * posted on the app's event bus for whoever handles it.
 */
object EventBus {

    @JvmStatic
    fun getInstance(): EventBus = this

    fun newRootScreen(screen: Screen) = AnalyticsTracker.navigator().newRootScreen(screen)

    fun navigateTo(command: Any?) {
        when (command) {
            null -> Unit
            is Screen -> AnalyticsTracker.navigator().navigateTo(command)
            else -> org.greenrobot.eventbus.EventBus.getDefault().post(command)
        }
    }
}
