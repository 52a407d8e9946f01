/*
 * Same body as RefreshEventFunction: passes a ProductSelectionEvent of the selected ids to
 * c_2.b().h, then tracks.
 */
package app.listing

import app.api.AnalyticsTracker
import melmevel.events.ProductSelectionEvent
import um0.c_2

class ReloadEventFunction(
    private val controller: ProductsSortController,
) : Function0<Unit> {

    override fun invoke() {
        c_2.b().h(ProductSelectionEvent(controller.selectedIds))
        AnalyticsTracker.track()
    }
}
