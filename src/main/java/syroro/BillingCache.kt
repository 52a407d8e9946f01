package syroro

import androidx.fragment.app.FragmentActivity
import app.billing2.BillingError
import app.billing2.SubscriptionInfo
import app.profile3.AccountSettings
import kotlinx.coroutines.flow.MutableStateFlow
import plans.Plan

/**
 * Stand-in for the app's Google Play billing (the billing service is not rebuilt here): Google billing is never
 * available, there are no Play plans, and a purchase never starts, so every store stays on the plan that its
 * account holds and is offered the web's plans instead. The types are those that the in-app purchase screens read.
 */
class BillingCache {

    /** What the current purchase flow reports; Idle while none runs. */
    val state = MutableStateFlow<BillingStatus>(BillingStatus.Idle)

    /** Whether purchases can go through Google Play: never here. */
    suspend fun isGoogleBillingAvailable(): Boolean = false

    /** The plans that Google Play offers to this store: none here. */
    suspend fun fetchCachedPlans(isGooglePayment: Boolean): List<Plan> = emptyList()

    /** Starts the purchase of [plan] for [period]: the billing client is never ready here. */
    suspend fun purchase(
        activity: FragmentActivity,
        plan: AccountSettings.PricingPlan,
        period: SubscriptionInfo.SubscriptionPeriod,
    ): PurchaseOutcome = PurchaseOutcome.ClientNotReady

    /** Reloads the Play purchases and plans: nothing to reload here. */
    fun refresh() = Unit

    /** The plans' cache: Loading until the plans are known. */
    sealed interface CacheState {
        object Loading : CacheState
        data class Loaded(val plans: List<Plan>) : CacheState
    }

    /** The state of a purchase flow. */
    sealed interface BillingStatus {
        object Idle : BillingStatus

        sealed interface Purchase : BillingStatus {
            object HintLoading : Purchase
            object Unsupported : Purchase
            object NotConfirmed : Purchase
            data class PaymentFailed(val responseCode: Int, val orderIds: List<String>) : Purchase
        }

        sealed interface Failure : BillingStatus {
            object Canceled : Failure
            object NetworkFailure : Failure
            object UnknownFailure : Failure
            data class BillingFailed(val error: BillingError) : Failure
        }
    }

    /** Why a purchase could not be made, as the purchase screens tell the user. */
    sealed interface PurchaseFailure {
        object NoError : PurchaseFailure, PurchaseOutcome
        object AlreadySubscribed : PurchaseFailure, PurchaseOutcome
        object UpgradeFlowFailure : PurchaseFailure

        /** The Google account already pays for store [storeId]. */
        interface GoogleAccountInUse : PurchaseFailure {
            val storeId: String?
        }

        interface FlowFailure : PurchaseFailure
        interface ClientFailure : PurchaseFailure
        interface ProductFailure : PurchaseFailure
        interface LaunchFailure : PurchaseFailure
    }

    /** What starting a purchase gave: the flow was launched, or it failed for one of the reasons. */
    sealed interface PurchaseOutcome : PurchaseFailure {
        object ClientNotReady : PurchaseOutcome, PurchaseFailure.ClientFailure
        data class PlanNotFound(val plan: String) : PurchaseOutcome, PurchaseFailure.ProductFailure
        data class PlanPeriodNotFound(val plan: String, val period: String) : PurchaseOutcome, PurchaseFailure.ProductFailure
        data class ProductNotFound(val productId: String) : PurchaseOutcome, PurchaseFailure.ProductFailure
        data class LaunchFailed(val responseCode: Int) : PurchaseOutcome, PurchaseFailure.LaunchFailure
        data class OtherStorePurchases(override val storeId: String?) : PurchaseOutcome,
            PurchaseFailure.GoogleAccountInUse

        companion object {
            /** The purchase flow is showing. */
            @JvmField
            val FlowLaunched: PurchaseOutcome = PurchaseFailure.NoError

            /** This store already has the plan. */
            @JvmField
            val AlreadyPurchased: PurchaseOutcome = PurchaseFailure.AlreadySubscribed
        }
    }
}
