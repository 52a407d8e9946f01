package app.api

import com.github.terrakok.cicerone.Navigator

/**
 * The navigators of one activity, by navigator name: [AnalyticsTracker] holds them while the activity is resumed
 * and lets them go when it pauses.
 */
class ScreenState {

    private val navigators = LinkedHashMap<String, Navigator>()

    operator fun set(name: String, navigator: Navigator) {
        navigators[name] = navigator
    }

    fun resume() = navigators.forEach { (name, navigator) -> AnalyticsTracker.setNavigator(name, navigator) }

    fun pause() = navigators.keys.forEach { AnalyticsTracker.removeNavigator(it) }
}
