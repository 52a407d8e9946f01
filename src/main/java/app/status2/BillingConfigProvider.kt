package app.status2

import android.content.SharedPreferences
import app.plan.PlanType
import prefs.AppPreferences

/**
 * The store's plan as this device last stored it ("app_plan", written by PlanManager.updatePlan, by the
 * [PlanType]'s name), [PlanType.UNDEFINED] until a plan is known.
 */
class BillingConfigProvider {

    @JvmField
    val storage = PlanStorage()

    fun loadPlanType(): PlanType = storage.currentPlan()

    fun loadPricingConfig(): PlanType = loadPlanType()

    class PlanStorage {

        @JvmField
        val preferences: SharedPreferences? = AppPreferences().preferences

        fun currentPlan(): PlanType {
            val name = preferences?.getString("app_plan", null) ?: return PlanType.UNDEFINED
            return PlanType.entries.firstOrNull { it.name == name } ?: PlanType.UNDEFINED
        }
    }
}
