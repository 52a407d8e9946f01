/*
 * Store billing settings whose defaults mean nothing enabled and no plans.
 */
package app.billing2

import plans.Plan

data class StoreInfo(
    val googleSubscriptionsAvailable: Boolean = false,
    val internalBilling: Boolean = false,
    val plans: List<Plan> = emptyList()
)
