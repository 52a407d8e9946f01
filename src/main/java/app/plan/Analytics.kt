package app.plan

import app.core2.PlanManager
import app.status2.BillingConfigProvider

/**
 * The store's plan as the device keeps it: the stored plan ([planStore], "app_plan") and the stored application
 * status that the plan checks read ("status", "dateInterval", "expirationDate").
 */
class Analytics(@JvmField val planStore: BillingConfigProvider) {

    /** Forgets the stored application status, as when the user's data is cleared. */
    fun clear() {
        PlanManager.planStatusChecker.a.preferences.edit()
            .remove("status")
            .remove("dateInterval")
            .remove("expirationDate")
            .apply()
    }

    object Holder {
        @JvmField
        val instance = Analytics(PlanManager.planPreferenceHolder)
    }
}
