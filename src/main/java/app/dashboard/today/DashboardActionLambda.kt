/*
 * Runs one of two no-argument actions, chosen by arity: 0 handles a promo tap for the today
 * fragment's presenter, and any other value logs every account out from the account list. The
 * receiver must match the arity, because each branch casts it and a mismatch throws
 * ClassCastException.
 */
package app.dashboard.today

import app.account.AccountStore
import app.accounts.list.AccountListPresenter
import app.auth3.Analytics
import app.analytics.AnalyticsEvent
import chat.support.SessionManager
import com.ecwid.android.EcwidApplication
import com.ecwid.android.ui.dashboard.today.TodayFragment

internal class DashboardActionLambda(private val receiver: Any, private val arity: Int) : () -> Unit {
    override operator fun invoke() = when (arity) {
        0 -> instagramClick((receiver as TodayFragment).presenter)
        else -> logout(receiver as AccountListPresenter)
    }

    /**
     * Records the tap as a global event, then asks the presenter's view, if one is attached, to
     * show its error state.
     */
    private fun instagramClick(d: DashboardPresenter) {
        Analytics.trackGlobalEvent(AnalyticsEvent.INSTAGRAM_PROMO_TAP.eventName)
        d.view?.showError()
    }

    /**
     * If a chat client exists, it is disconnected and its session is nulled first. Local account
     * data is wiped only after that, so the restart begins without a live client.
     */
    private fun logout(presenter: AccountListPresenter) {
        presenter.analytics.trackEvent(AnalyticsEvent.MULTI_ACCOUNT_LOGOUT_ALL)
        val client = SessionManager.client
        if (client != null) {
            val logger = client.logger
            logger.log("logout(): started", null)
            client.disconnect()
            client.session = null
            logger.log("logout(): finished", null)
        }
        // Every account and the session are cleared; the restart then shows the login.
        AccountStore.resetStoreState()
        EcwidApplication.instance.clearSession2()
        EcwidApplication.restart()
    }
}
