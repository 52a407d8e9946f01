package app.ui

/** An action that a screen hands to a tap handler to run. */
typealias Action2 = () -> Unit
