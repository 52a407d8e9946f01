/*
 * Records the promo tap as a global analytics event, then asks the presenter's view, if one is
 * attached, to show its error state. This does the same as the arity-0 branch of
 * DashboardActionLambda.
 */
package app.dashboard.today

import app.auth3.Analytics
import app.analytics.AnalyticsEvent
import com.ecwid.android.ui.dashboard.today.TodayFragment

internal class InstagramPromoTapHandler(private val fragment: TodayFragment) : () -> Unit {
    override fun invoke() {
        val d = fragment.presenter
        Analytics.trackGlobalEvent(AnalyticsEvent.INSTAGRAM_PROMO_TAP.eventName)
        d.view?.showError()
    }
}
