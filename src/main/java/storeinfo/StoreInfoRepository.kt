/*
 * Fetches store billing information and maps it to StoreInfo2, returning a default StoreInfo2 when
 * the call throws or gives no result. The plans are converted with the current plan flagged and
 * placed last.
 */
package storeinfo

import app.billing2.StoreInfo2
import app.core2.CallExecutor
import app.core2.RetrofitHolder
import com.ecwid.android.data.billing.storeinfo.model.StoreInfoResponse
import storeinfo.mapping.toPlan

/**
 * Service for fetching store billing information and plans
 */
class StoreInfoRepository {

    suspend fun fetchStoreInfo(): StoreInfo2 =
        runCatching {
            // runCatching catches every Throwable, including CancellationException, so a cancelled
            // fetch also returns the default.
            CallExecutor.executeOptionalCall { planApi.getStoreInfo() }
        }.getOrNull()?.toStoreInfo() ?: StoreInfo2()

    private fun StoreInfoResponse.toStoreInfo(): StoreInfo2 {
        // Flags that are missing from the response default to false.
        val subscriptionsAvailable = googleSubscriptionsAvailable ?: false
        val internalBillingEnabled = internalBilling ?: false
        // The current plan is moved to the end of the list
        val planList = plans?.let { plansResponse ->
            val current = plansResponse.availablePlans
                .firstOrNull { it.planId == plansResponse.currentPlanId }
            val remaining = plansResponse.availablePlans - current
            val currentPlan = current?.toPlan(true)
            val otherPlans = remaining.mapNotNull { it?.toPlan(false) }
            // Example: plans [A, B, C] with currentPlanId B give [A, C, B], where only B is built
            // with true. If no plan matches, the list keeps its order.
            if (currentPlan != null) otherPlans + currentPlan else otherPlans
        }.orEmpty()
        return StoreInfo2(
            plans = planList,
            googleSubscriptionsAvailable = subscriptionsAvailable,
            internalBilling = internalBillingEnabled
        )
    }

    /**
     * A new StoreInfoApi proxy is created on every access. The !! throws if
     * RetrofitHolder.retrofit is not set yet.
     */
    private val planApi: StoreInfoApi
        get() = RetrofitHolder.retrofit!!.create(
            StoreInfoApi::class.java
        )
}
