/*
 * Passes a ProductSelectionEvent built from the controller's selected ids to c_2.b().h, then calls
 * AnalyticsTracker.track.
 */
package app.listing

import app.api.AnalyticsTracker
import melmevel.events.ProductSelectionEvent
import um0.c_2

class RefreshEventFunction(
    private val controller: ProductsSortController,
) : Function0<Unit> {

    override fun invoke() {
        c_2.b().h(ProductSelectionEvent(controller.selectedIds))
        AnalyticsTracker.track()
    }
}
