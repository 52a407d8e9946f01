/*
 * Collects the store's launch events and, on each none event, empties the watcher's screen list
 * before calling persistTop, so persistTop runs on the emptied list.
 */
package app.history

import app.di17.ScreenLaunchEvent

/** Collects and handles launch events. */
class ScreenLaunchCollectorJob(
    val watcher: ScreenHistory
) {
    suspend fun collectLaunchEvents() {
        val store = watcher.store
        val screenLaunchObservable = store.launchEvents
        screenLaunchObservable.collect { value: ScreenLaunchEvent ->
            if (value == ScreenLaunchEvent.ScreenLaunchEventNone) {
                watcher.screens.clear()
                watcher.persistTop()
            }
        }
    }
}
