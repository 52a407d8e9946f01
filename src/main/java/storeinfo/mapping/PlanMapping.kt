package storeinfo.mapping

import com.ecwid.android.data.billing.storeinfo.model.PlanResponse
import network.Currency
import plans.Plan
import plans.PlanPrice

/** The plan, or null when it lacks an id or a monthly price; a missing name falls back to the id. */
fun PlanResponse.toPlan(isCurrent: Boolean): Plan? {
    val id = planId ?: return null
    val monthly = monthlyPrice ?: return null
    val default = Currency.getDefault()
    val currency = currencyCode?.let { default.copy(currencyCode = it, prefix = "", suffix = " $it") } ?: default
    return Plan(id, name ?: id, PlanPrice(monthly, yearlyPrice, currency), isCurrent)
}
