package app.api

import com.github.terrakok.cicerone.Navigator

/**
 * Navigators that a fragment shows its own screens with, by name, set while the fragment is resumed; the routers
 * of AnalyticsTracker send their screens to them.
 */
object NavigationRouter {

    @JvmStatic
    fun setNavigator(name: String, navigator: Navigator) = AnalyticsTracker.setNavigator(name, navigator)

    @JvmStatic
    fun removeNavigator(name: String) = AnalyticsTracker.removeNavigator(name)

    @JvmStatic
    fun register(name: String, navigator: Navigator) = setNavigator(name, navigator)

    @JvmStatic
    fun unregister(name: String) = removeNavigator(name)
}
