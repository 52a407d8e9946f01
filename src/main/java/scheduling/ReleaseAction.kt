/*
 * Callback that shows progress on the step's details view, if one is attached, then reports
 * analytics.
 */
package scheduling

import app.api.AnalyticsTracker

internal class ReleaseAction(

    private val receiver: CheckoutStep
): () -> Unit {

    override fun invoke() {
        receiver.detailsView?.showProgress()
        AnalyticsTracker.report()
    }
}
