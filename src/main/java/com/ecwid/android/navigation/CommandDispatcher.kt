package com.ecwid.android.navigation

import com.github.terrakok.cicerone.Navigator

/**
 * A screen's navigators by router name, registered once and handed to [RouterRegistry] together: attach while the
 * screen's fragments are resumed, detach in onPause.
 */
class CommandDispatcher {

    private val navigators = LinkedHashMap<String, Navigator>()

    fun register(name: String, navigator: Navigator) {
        navigators[name] = navigator
    }

    fun attach() = navigators.forEach { (name, navigator) -> RouterRegistry.register(name, navigator) }

    fun detach() = navigators.keys.forEach(RouterRegistry::unregister)
}
