package api

import com.github.terrakok.cicerone.Navigator

/**
 * The routers of one screen, by the names of the app's Cicerone routers: each navigator receives its router's
 * commands from register on, until pauseAll hands them all back (com.ecwid.android.navigation.RouterRegistry);
 * resumeAll hands them to the navigators again.
 */
class RouterRegistry {

    private val navigators = LinkedHashMap<String, Navigator>()

    fun register(name: String, navigator: Navigator) {
        navigators[name] = navigator
        com.ecwid.android.navigation.RouterRegistry.register(name, navigator)
    }

    fun resumeAll() = navigators.forEach { (name, navigator) -> com.ecwid.android.navigation.RouterRegistry.register(name, navigator) }

    fun pauseAll() {
        navigators.keys.forEach { com.ecwid.android.navigation.RouterRegistry.unregister(it) }
    }
}
