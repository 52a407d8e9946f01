package api

import com.github.terrakok.cicerone.Navigator

/**
 * The routers of one screen, by the names of the app's Cicerone routers: each navigator receives its router's
 * commands from register on, until pauseAll hands them all back (com.ecwid.android.navigation.RouterRegistry).
 */
class RouterRegistry {

    private val names = LinkedHashSet<String>()

    fun register(name: String, navigator: Navigator) {
        names.add(name)
        com.ecwid.android.navigation.RouterRegistry.register(name, navigator)
    }

    fun pauseAll() {
        names.forEach { com.ecwid.android.navigation.RouterRegistry.unregister(it) }
        names.clear()
    }
}
