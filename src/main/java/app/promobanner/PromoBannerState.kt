package app.promobanner

import app.promo.OrdersPagingCoordinator
import app.promo.ShopAppDelegateHolder
import com.ecwid.android.ui.dashboard.today.TodayFragment
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope

/**
 * The shop app promo banner of the dashboard: the screen it shows on while attached, and the jobs that
 * the screen runs for it in [scope].
 */
class PromoBannerState(
    val settings: OrdersPagingCoordinator,
    val holder: ShopAppDelegateHolder
) {
    var view: TodayFragment? = null

    val fragment: TodayFragment? get() = view

    val scope = MainScope()

    val jobs = mutableListOf<Job>()

    /** The screen stopped: its jobs are cancelled and it is let go. */
    fun detach() {
        jobs.forEach { it.cancel() }
        jobs.clear()
        view = null
    }
}
