/*
 * When invoked, asks the RegionSource's refresher to refresh, then records an event through
 * AnalyticsTracker.
 */
package app.shipping3

import app.api.AnalyticsTracker

internal class RefreshShippingAction(
    private val firstVisibleItemPosition: RegionSource
) : () -> Unit {
    override fun invoke() {
        firstVisibleItemPosition.refresher.refresh()
        firstVisibleItemPosition.analyticsTracker
        AnalyticsTracker.track()
    }
}
