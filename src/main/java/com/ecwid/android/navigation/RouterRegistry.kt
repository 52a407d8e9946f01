package com.ecwid.android.navigation

import app.api.AnalyticsTracker
import com.github.terrakok.cicerone.Navigator

/**
 * Hands a screen's navigator to the router of the given name (the app's Cicerone routers are kept by
 * [AnalyticsTracker]): the router's commands reach it from register until unregister.
 */
object RouterRegistry {

    @JvmStatic
    fun register(name: String, navigator: Navigator) = AnalyticsTracker.setNavigator(name, navigator)

    @JvmStatic
    fun unregister(name: String) = AnalyticsTracker.removeNavigator(name)

    @JvmStatic
    fun setNavigator(name: String, navigator: Navigator) = register(name, navigator)

    @JvmStatic
    fun removeNavigator(name: String) = unregister(name)

    @JvmStatic
    fun setRouter(name: String, navigator: Navigator) = register(name, navigator)

    @JvmStatic
    fun removeRouter(name: String) = unregister(name)
}
