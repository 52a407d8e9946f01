package app.di17

/** What the app is launched into after a store changes; ScreenLaunchEventNone resets the remembered screens and section. */
sealed interface ScreenLaunchEvent {
    data object ScreenLaunchEventNone : ScreenLaunchEvent
}
