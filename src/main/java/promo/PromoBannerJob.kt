package promo

import app.promo.CountdownAction
import app.promo.EnabledCheckAction
import app.promo.EnglishLocaleAction
import app.promo.PaidCheckAction
import app.promo.ScoreCheckAction
import app.promobanner.PromoBannerState
import com.ecwid.android.ui.dashboard.today.TodayFragment
import kotlinx.coroutines.CoroutineScope

/**
 * Decides, while the dashboard is shown, whether it shows the shop app promo banner: only when the owner has not
 * closed it and every check of the promo holds (the feature is on, the app runs in English, the plan is paid, the
 * store has orders and its sales reach the threshold). The checks run in that order and stop at the first that
 * fails. [completion] is the caller's continuation tag, unused.
 */
class PromoBannerJob(
    private val state: PromoBannerState,
    private val fragment: TodayFragment,
    private val completion: Any?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val coordinator = state.settings
        val checks: List<suspend () -> Boolean> = listOf(
            EnabledCheckAction(coordinator),
            EnglishLocaleAction(),
            PaidCheckAction(coordinator),
            CountdownAction(coordinator),
            ScoreCheckAction(coordinator),
        )
        var visible = !coordinator.preferences.isBannerClosed
        for (check in checks) {
            if (!visible) break
            visible = check()
        }
        fragment.setShopAppBannerVisible(visible)
    }
}
