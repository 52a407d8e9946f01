/*
 * Reloads recent items each time the repository's updates flow emits true, and drops false
 * emissions. The call suspends for as long as the flow keeps emitting.
 */
package app.dashboard.today

import kotlinx.coroutines.flow.filter

// Collect flows
internal suspend fun DashboardPresenter.collectState() {
    itemsRepository
        .updates
        .filter { it }
        .collect {
            loadRecentItems()
        }
}
