package app.di17

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Hands the launch events on to every collector that is listening at the time (the screen history, the active section
 * store); one Koin single shared by all.
 */
class ConfigRepository {
    private val events = MutableSharedFlow<ScreenLaunchEvent>(extraBufferCapacity = 16)

    val flow: SharedFlow<ScreenLaunchEvent> = events.asSharedFlow()

    val launchEvents: SharedFlow<ScreenLaunchEvent>
        get() = flow

    val launcher = Launcher()

    inner class Launcher {
        fun launch(event: ScreenLaunchEvent) {
            events.tryEmit(event)
        }
    }
}
