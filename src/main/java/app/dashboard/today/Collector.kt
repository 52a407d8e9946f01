/*
 * Calls the presenter's updateBadge for each emitted Int and ignores the value itself.
 */
package app.dashboard.today

import kotlinx.coroutines.flow.FlowCollector

class Collector(
    private val presenter: TodayPresenter
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        presenter.updateBadge()
    }
}
