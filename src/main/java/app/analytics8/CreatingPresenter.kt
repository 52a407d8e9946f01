package app.analytics8

import app.analytics.AnalyticsManager
import app.billing.resolution.BillingAvailabilityManager
import com.ecwid.android.ui.dashboard.creating.DashboardCreatingBottomSheetDialog
import injection.KoinInjection

/** The "create" sheet of the dashboard: its dialog, the billing state that decides what it offers, and its analytics. */
class CreatingPresenter(@JvmField val dialog: DashboardCreatingBottomSheetDialog) {

    @JvmField
    val bottomSheet: DashboardCreatingBottomSheetDialog = dialog

    @JvmField
    val billingManager: Lazy<BillingAvailabilityManager> = KoinInjection.injectLazy(BillingAvailabilityManager::class.java)

    @JvmField
    val analytics = Analytics()

    class Analytics {
        @JvmField
        val tracker = Tracker()

        fun trackGlobalEvent(eventName: String, vararg properties: Pair<String, String>) =
            AnalyticsManager.trackGlobalEvent(eventName, *properties)
    }

    /** Each action on the sheet is sent as an event of its own name. */
    class Tracker {
        fun track(action: String) = AnalyticsManager.trackGlobalEvent(action)

        fun logEvent(action: String) = track(action)
    }
}
