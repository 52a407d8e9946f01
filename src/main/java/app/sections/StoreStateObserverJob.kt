package app.sections

import app.di17.ScreenLaunchEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Collects the preferences event flow and resets the active section to the
 * default one whenever a "none" launch event arrives
 */
class StoreStateObserverJob(
    private val owner: ActiveSectionStore
) {
    fun launchIn(scope: CoroutineScope): Job = scope.launch { run() }

    suspend fun run() {
        // collect suspends until the flow completes, so run returns only then or on cancellation.
        owner.preferenceSource.flow.collect { event ->
            if (event == ScreenLaunchEvent.ScreenLaunchEventNone) {
                owner.setActiveSection(ActiveSectionStore.defaultSection)
            }
        }
    }
}
