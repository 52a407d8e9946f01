package com.ecwid.android.data.billing.storeinfo.model

/** The server's answer to storeInfo: billing flags and the store's plans, any of which may be missing. */
data class StoreInfoResponse(
    val googleSubscriptionsAvailable: Boolean? = null,
    val internalBilling: Boolean? = null,
    val plans: PlansResponse? = null,
)

/** The plans on offer and the id of the one the store is on. */
data class PlansResponse(
    val currentPlanId: String? = null,
    val availablePlans: List<PlanResponse> = emptyList(),
)

/** One plan as the server sends it; prices are per month and per year in [currencyCode]. */
data class PlanResponse(
    val planId: String? = null,
    val name: String? = null,
    val monthlyPrice: Double? = null,
    val yearlyPrice: Double? = null,
    val currencyCode: String? = null,
)
