package events

/** A request to open a screen on top of the current one: Cicerone's Forward command. */
typealias NavigationEvent = com.github.terrakok.cicerone.Forward
