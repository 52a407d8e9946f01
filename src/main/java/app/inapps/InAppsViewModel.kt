/*
 * Drives the in-app subscription screen: it picks where plans come from by the billing
 * availability channel, builds the account plan summary, starts purchases, and turns billing
 * statuses and purchase failures into error dialogs and analytics events. Lasting screen data
 * changes only through updateState with reducer objects, while one-off dialogs go out through
 * postCommand as ShowSubscriptionError commands. Purchase results arrive through
 * startObservingState, which collects billingInteractor.state and writes Idle back after each
 * value, so a status is handled once. Follow-up actions such as TRY_AGAIN depend on startPurchase
 * having stored the request in state first. The job fields track the coroutines it launches, and
 * billingType mirrors a saved-state entry.
 */
package app.inapps

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics.Screen2
import app.analytics6.Logger2
import app.auth3.Analytics
import app.billing.BillingPlans
import app.billing.di.InAppsFactory
import app.billing.resolution.AvailabilityChannel
import app.billing.resolution.BillingAvailabilityManager
import app.billing.resolution.SyncStateChecker
import app.billing.util.BillingAnalytics
import app.billing.util.BillingNonFatalReporter
import app.billing2.BillingError
import app.billing2.SubscriptionInfo
import app.core2.toLowerCaseLocale
import app.dashboard4.ExpiryState
import app.di10.AppResources
import app.features.StoreFeature
import app.format.FormatterRegistry
import app.modal2.NavigatorType
import app.mvi.StateViewModel
import app.navigation.Navigator
import app.resources.StringResources
import app.status2.ApplicationStatusRepository
import app.subscription.ApplicationState
import com.ecwid.android.utils.NonFatalExceptionsManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.profile3.AccountSettings
import network.Currency
import plans.Plan
import syroro.BillingCache
import syroro.BillingCache.BillingStatus
import syroro.BillingCache.PurchaseFailure
import syroro.BillingStatusValue
import storeinfo.StoreInfoRepository
import subscriptionprice.SubscriptionPriceFetcher
import inappsmain.BillingType

class InAppsViewModel(
    internal val savedState: SavedStateHandle,
    private val statusRepository: StoreInfoRepository,
    internal val billingInteractor: BillingCache,
    internal val paymentSettings: BillingAvailabilityManager,
    internal val storeSettings: SyncStateChecker,
    internal val accountPlanRepository: Analytics,
    private val nonFatalExceptions: NonFatalExceptionsManager,
    private val applicationStatusRepository: ApplicationStatusRepository,
    private val priceSource: SubscriptionPriceFetcher,
    internal val analytics: BillingAnalytics,
    private val purchaseRouter: InAppsFactory,
    private val planLogger: InAppsLogHolder,
    internal val analyticsScreen: String,
    internal val initialPlan: AccountSettings.PricingPlan?,
) : StateViewModel<InAppsState, InAppsEffect>() {
    /**
     * Cancelled and set to null in onCleared before the base class clears the scope, so no work
     * tracked here outlives the view model.
     */
    internal var clearJob: Job? = null
    internal val logger = Logger2("InAppsViewModel")

    override fun createInitialState() = InAppsState()
    /**
     * Becomes non-null once a forced sync has launched a PlanRefresher; syncBillingState checks it
     * so repeated forced syncs neither start a second refresher nor invalidate availability again.
     */
    internal var purchaseJob: Job? = null
    /**
     * Holds the single collector of billingInteractor.state; startObservingState cancels the
     * previous one before launching another, so two collectors never both reset the shared state
     * and post duplicate dialogs.
     */
    private var stateJob: Job? = null
    internal val pendingEvents = mutableSetOf<Any>()
    /**
     * Read from SavedStateHandle under BILLING_TYPE, so the value survives process recreation;
     * startObservingState clears both this field and the saved entry.
     */
    internal var billingType: BillingType? = savedState[BILLING_TYPE]

    override fun onCleared() {
        clearJob?.cancel()
        clearJob = null
        super.onCleared()
    }

    /**
     * The coroutineScope block suspends until the refresh-plan coroutine launched inside it
     * completes, so availability is only read after the plan refresh has finished.
     */
    internal suspend fun syncBillingState(forced: Boolean) {
        coroutineScope {
            LaunchRefreshPlanCoroutine(this, this@InAppsViewModel).launchRefreshPlan()
        }
        val availability = paymentSettings.getAvailability()
        // Google in-apps use plans from fetchPurchases, web in-apps use plans from store info, and
        // the remaining channels, including a null availability, load no plans here.
        when (availability) {
            AvailabilityChannel.IN_APPS_WITH_GOOGLE -> {
                val plans = fetchPurchases()
                updateState(PlansMapReducer(this@InAppsViewModel, plans))
            }
            AvailabilityChannel.IN_APPS_WITH_WEB -> {
                val storeInfo = statusRepository.fetchStoreInfo()
                updateState(PlansMapReducer(this@InAppsViewModel, storeInfo.plans))
            }
            AvailabilityChannel.DIRECTLY_WEB,
            AvailabilityChannel.NONE,
            null -> {
                // A forced sync on a non-in-app channel refreshes plans in the background and then
                // invalidates the cached availability so a later call recomputes it; an unforced
                // sync only reports the channel as a non-fatal.
                if (forced) {
                    // Start refreshing only once.
                    if (purchaseJob == null) {
                        purchaseJob = viewModelScope.launch {
                            PlanRefresher(this@InAppsViewModel).refresh(this)
                        }

                        paymentSettings.invalidateAvailability()
                    }
                } else {
                    BillingNonFatalReporter.reportAvailability(nonFatalExceptions, availability)
                }
            }
        }

        // A missing account or missing plan counts as not allowed. Example: BUSINESS on
        // IN_APPS_WITH_GOOGLE loads the price, while FREE or any channel other than Google skips
        // it.
        val isInappAllowed = accountPlanRepository.currentAccount()?.pricingPlan()
            ?.let {
                it in listOf(
                    AccountSettings.PricingPlan.VENTURE,
                    AccountSettings.PricingPlan.BUSINESS,
                    AccountSettings.PricingPlan.UNLIMITED
                )
            } ?: false
        if (isInappAllowed && availability == AvailabilityChannel.IN_APPS_WITH_GOOGLE) {
            // The subscription price is loaded only for paid plans bought through Google.
            loadSubscriptionPrice()
        }
    }

    /** Reloads the plans' local prices from the store info. */
    internal suspend fun fetchPrices() {
        updateState(PlansMapReducer(this, statusRepository.fetchStoreInfo().plans))
    }

    /**
     * Asks the billing cache for plans, passing whether the account's payment method equals
     * "GOOGLE". Cached plans win; when there are none and web redirect is not allowed, a modal
     * screen opens and the empty list is returned, so the caller's reducer gets no plans.
     */
    private suspend fun fetchPurchases(): List<Plan> {
        val currentAccount = accountPlanRepository.getAccount()
        val plans = billingInteractor.fetchCachedPlans(currentAccount.paymentMethod == PAYMENT_METHOD_GOOGLE)
        if (plans.isNotEmpty()) {
            return plans
        }
        if (!paymentSettings.isAllowedToRedirectToWeb()) {
            val modal = purchaseRouter.createScreen(null, null)
            Navigator.navigatorFor(NavigatorType.MODAL).navigate(modal)
            return plans
        }
        // No cached plans: fall back to the plans from the store info.
        return statusRepository.fetchStoreInfo().plans
    }

    /**
     * The result is sent as the purchase_flow analytics parameter; every channel other than
     * IN_APPS_WITH_GOOGLE counts as the web-view flow.
     */
    fun getPurchaseFlow(): String = if (paymentSettings.getAvailability() == AvailabilityChannel.IN_APPS_WITH_GOOGLE) {
        PURCHASE_FLOW_IN_APPS
    } else {
        PURCHASE_FLOW_WEB_VIEW
    }

    /**
     * Builds AccountPlanInfo in one of two ways. The simplified path runs when the profile is
     * empty, or when store info is already cached and checkProfileState is false; it reports a
     * free plan with no charge data. Otherwise the status is loaded and the real account fields
     * are used. Example: checkProfileState = true with a non-empty profile always takes the full
     * path, even with cached store info.
     */
    suspend fun invalidateAccountPlan(
        startPlan: AccountSettings.PricingPlan? = null,
        checkProfileState: Boolean = false
    ) {
        logger.log("start invalidating AccountPlanInfo")
        val account = accountPlanRepository.getAccount()
        val storeInfo = paymentSettings.storeInfoState.value
        val profileIsEmpty = account == AccountSettings.EMPTY

        logger.log("isProfileEmpty = $profileIsEmpty," +
                " accountPlan = ${account.pricingPlan()}," +
                " storeInfo = $storeInfo")
        // Only reported: with an empty profile the code still continues down the simplified path.
        if (profileIsEmpty && checkProfileState) {
            BillingNonFatalReporter.reportNonFatal(
                nonFatalExceptions,
                "State invalidation is required to force profile but profile is empty!"
            )
        }

        val accountPlanInfo = if (profileIsEmpty || (!checkProfileState && storeInfo != null)) {
            // The name comes from the store-info plan marked current; with no store info or no
            // current plan it becomes an empty string.
            val storeInfoPlan = storeInfo?.plans?.firstOrNull { it.isCurrent }
            planLogger.logger.log("start creating AccountPlanInfo in a simplified way")
            AccountPlanInfo(
                accountPlanName = storeInfoPlan?.name.orEmpty(),
                chargeDate = null,
                chargeAmountFormatted = null,
                accountPlan = AccountSettings.PricingPlan.FREE,
                gracePeriod = ExpiryState.EmptyExpiry.INSTANCE,
                chargePeriod = AccountSettings.BillingPeriod.UNDEFINED,
                trialState = ExpiryState.EmptyExpiry.INSTANCE,
                isBillingWhiteList = false
            )
        } else {
            // The status is loaded only on this path, because only the trial state below needs it.
            val status = applicationStatusRepository.loadStatusWithRetry()
            planLogger.logger.log("start creating AccountPlanInfo in a usual way")
            val plan = account.pricingPlan()
            val chargeAmountFormatted = when (plan) {
                // No charge amount for the free plan.
                AccountSettings.PricingPlan.FREE -> null
                else -> {
                    // For roubles the raw amount is formatted locally with the RUB currency; any
                    // other currency uses the already formatted string from the account.
                    if (account.nextRecurringChargeCurrency == Currency.RUB.value.currencyCode) {
                        FormatterRegistry.currencyFormatter.formatWithSettings(
                            account.nextRecurringChargeAmount,
                            Currency.RUB.value
                        )
                    } else account.nextRecurringChargeAmountFormatted
                }
            }

            // isBillingWhiteList is true only when the store id differs from the empty profile's,
            // the plan name is not blank, and the channel id is blank or the channel is the mobile
            // one.
            AccountPlanInfo(
                accountPlanName = account.pricingPlanName,
                chargeDate = account.nextRecurringChargeDate,
                chargeAmountFormatted = chargeAmountFormatted,
                accountPlan = plan,
                chargePeriod = when (plan) {
                    // FREE and OTHER have no billing period, so UNDEFINED is used whatever the
                    // account says.
                    AccountSettings.PricingPlan.FREE,
                    AccountSettings.PricingPlan.OTHER -> AccountSettings.BillingPeriod.UNDEFINED
                    else -> account.pricingPlanPeriod
                },
                gracePeriod = when {
                    // A grace period is shown only when both a downgrade date exists and the
                    // account is flagged as in grace.
                    account.willDowngradeAt != null && account.inGracePeriod -> ExpiryState.DatedExpiry(account.willDowngradeAt)
                    else -> ExpiryState.EmptyExpiry.INSTANCE
                },
                trialState = when {
                    // Trial expiry applies only to FREE or OTHER plans whose loaded status is
                    // TRIAL; paid plans never show a trial.
                    plan == AccountSettings.PricingPlan.FREE || plan == AccountSettings.PricingPlan.OTHER ->
                        when (status.status) {
                            ApplicationState.TRIAL -> ExpiryState.DatedExpiry(status.expirationDate)
                            else -> ExpiryState.EmptyExpiry.INSTANCE
                        }

                    else -> ExpiryState.EmptyExpiry.INSTANCE
                },
                isBillingWhiteList = (
                        account.storeId != AccountSettings.EMPTY.storeId
                                && account.pricingPlanName.isNotBlank()
                                && (account.channelIdBlank || account.isEcwidMobileChannel)
                        )
            )
        }.also { planLogger.logger.log("returning $it") }

        // Only plans available for billing can be selected; otherwise the default one is used.
        val selectedPlan = (startPlan ?: accountPlanInfo.accountPlan)
            .takeIf { it in BillingPlans.plans } ?: BillingPlans.defaultPlan
        // The reducer receives both the plan summary and the selected plan, which is always a plan
        // listed in BillingPlans.plans.
        updateState(StateTransitionReducer(accountPlanInfo, selectedPlan))
    }

    /**
     * Shows loading, then replaces only the formatted charge amount when both a price response and
     * a plan summary exist. The amount arrives in micros and is divided by one million before
     * formatting. Loading is cleared in every case, including a null response.
     */
    internal suspend fun loadSubscriptionPrice() {
        updateState(LoadingReducer.instance)
        priceSource.fetchSubscriptionPrice()?.let { priceResponse ->
            state.accountPlanInfo?.let { info ->
                // Format the amount to be displayed.
                val newDisplayPrice = FormatterRegistry.currencyFormatter.formatWithSettings(
                    priceResponse.amountMicros / MICROS_PER_UNIT,
                    priceResponse.currency
                )
                updateState(SetAccountPlanReducer(info.withChargeAmountFormatted(newDisplayPrice)))
            }
        }
        updateState(ClearLoadingReducer.instance)

        // Logged after loading is cleared, so it shows the stored amount, which stays the old
        // value when no price was fetched.
        logger.log("subscription price obtained from billan: ${state.accountPlanInfo?.chargeAmountFormatted}")
    }

    /**
     * PAY_IN_OTHER_WAY and TRY_AGAIN reuse the plan and period in
     * state.requestedGoogleSubscription; when no request is stored they do nothing, as do actions
     * not listed.
     */
    fun onPurchaseAction(
        activity: FragmentActivity,
        action: PaymentErrorAction,
        storeFeature: StoreFeature? = null
    ) {
        when (action) {
            PaymentErrorAction.GO_TO_WEB -> {
                val screenWriteUs = purchaseRouter.createScreen(null, null)
                Navigator.navigatorFor(NavigatorType.MODAL).show(screenWriteUs)
            }
            PaymentErrorAction.PAY_IN_OTHER_WAY -> {
                state.requestedGoogleSubscription?.let { request ->
                    showPlanDialog(request.accountPlan, storeFeature, isForced = true)
                }
            }
            PaymentErrorAction.TRY_AGAIN -> {
                state.requestedGoogleSubscription?.let { request ->
                    startPurchase(activity, request.accountPlan, storeFeature, request.isYearly)
                }
            }
            // Support is opened with the billing-and-plans screen name so the modal knows which
            // screen it came from.
            PaymentErrorAction.OPEN_SUPPORT -> {
                val screen = Screen2.BILLING_AND_PLANS.screenName
                val modal = purchaseRouter.provideTitle(screen)
                Navigator.navigatorFor(NavigatorType.MODAL).show(modal)
            }
            else -> {}
        }
    }

    /**
     * The plan name is lower-cased before it is passed to the screen factory, and the tap is
     * tracked with forwarded_to_web set to isForced.
     */
    fun showPlanDialog(
        plan: AccountSettings.PricingPlan,
        storeFeature: StoreFeature? = null,
        isForced: Boolean
    ) {
        val planName = plan.name.toLowerCaseLocale()
        val router = purchaseRouter.createScreen(planName, storeFeature)
        Navigator.navigatorFor(NavigatorType.MODAL).show(router)

        trackBuyPlanTapped(plan, isForced)
    }

    /**
     * Does nothing until invalidateAccountPlan has stored a plan summary, because old_plan_name
     * comes from it.
     */
    fun trackBuyPlanTapped(plan: AccountSettings.PricingPlan, forwardToWeb: Boolean) {
        val account = state.accountPlanInfo ?: return
        val purchaseFlow = getPurchaseFlow()
        val extraParams = mutableListOf(
            "plan_name" to BillingAnalytics.getDescription(plan),
            "old_plan_name" to BillingAnalytics.getDescription(account.accountPlan),
            "purchase_flow" to purchaseFlow,
            "forwarded_to_web" to forwardToWeb.toString()
        )

        // Besides the event, a stored flag is set to true and "inAppLaunched" is logged;
        // onGooglePaymentStatusReceived later calls markInAppFinished on the same planUpdates
        // object.
        analytics.let {
            it.track("buy_plan_button_tapped", analyticsScreen, *extraParams.toTypedArray())
            val planUpdates = it.planUpdates
            planUpdates.prefs.store.set(true)
            planUpdates.logger.info("inAppLaunched")
        }
    }

    /**
     * NoError maps to null, so nothing is posted; the other failures each map to one dialog, and
     * only GoogleAccountInUse puts the store id into the message.
     */
    fun showPurchaseError(purchaseFailure: PurchaseFailure) {
        when (purchaseFailure) {
            PurchaseFailure.NoError -> null
            is PurchaseFailure.GoogleAccountInUse -> ShowSubscriptionError(
                title = AppResources.getString(StringResources.Dialog_Billing_GoogleAccountInUse_Title),
                message = AppResources.stringProvider.getString(
                    StringResources.Dialog_Billing_GoogleAccountInUse_Description,
                    "storeID" to purchaseFailure.storeId
                ),
                PaymentErrorAction.GO_TO_WEB
            )
            PurchaseFailure.AlreadySubscribed -> ShowSubscriptionError(
                title = AppResources.getString(StringResources.Dialog_Billing_AlreadySubscribed_Title),
                message = AppResources.getString(StringResources.Dialog_Billing_AlreadySubscribed_Description),
                PaymentErrorAction.OPEN_SUPPORT
            )
            PurchaseFailure.UpgradeFlowFailure,
            is PurchaseFailure.FlowFailure,
            is PurchaseFailure.ClientFailure,
            is PurchaseFailure.ProductFailure,
            is PurchaseFailure.LaunchFailure -> ShowSubscriptionError(
                title = AppResources.getString(StringResources.Dialog_Billing_UpgradeFlowFaiure_Title),
                message = AppResources.getString(StringResources.Dialog_Billing_UpgradeFlowFaiure_Description),
                PaymentErrorAction.OPEN_SUPPORT
            )
        }?.let { postCommand(it) }
    }

    /**
     * Clears the remembered billing type in memory and in saved state before starting a fresh
     * collector.
     */
    fun startObservingState() {
        billingType = null
        savedState[BILLING_TYPE] = null
        stateJob?.cancel()
        stateJob = viewModelScope.launch {
            // Writing Idle back makes the flow emit Idle again, which
            // onGooglePaymentStatusReceived ignores, so each real status reaches the handler once.
            billingInteractor.state
                // Each received status is consumed by resetting the shared state to idle.
                .onEach { billingInteractor.state.value = BillingStatus.Idle }
                .collect(::onGooglePaymentStatusReceived)
        }
    }

    /**
     * Idle, HintLoading and Canceled return early, so they post no dialog, send no analytics and
     * do not reset state. Canceled starts a plan refresh instead. The matching branches in the
     * when below exist only to keep it exhaustive; Unsupported still reaches analytics and the
     * reset.
     */
    private fun onGooglePaymentStatusReceived(value: BillingStatus) {
        if (value is BillingStatus.Idle) {
            return
        } else if (value is BillingStatus.Purchase.HintLoading) {
            updateState(FullLoadingWithHintReducer.instance)
            return
        } else if (value is BillingStatus.Failure.Canceled) {
            viewModelScope.launch {
                PlanRefresher(this@InAppsViewModel).refresh(this)
            }
            return
        }

        when (value) {
            BillingStatus.Idle,
            BillingStatus.Failure.Canceled,
            BillingStatus.Purchase.Unsupported,
            BillingStatus.Purchase.HintLoading -> null
            is BillingStatus.Failure.BillingFailed -> {
                // Billing error codes decide both the dialog text and whether the follow-up action
                // goes to the web or to support.
                when (val error = value.error) {
                    is BillingError.BillingErrorCode -> when (error) {
                        BillingError.BillingErrorCode.UNAVAILABLE_ON_CHANNEL -> ShowSubscriptionError(
                            title = AppResources.getString(StringResources.Dialog_Billing_GoogleAccountNotAvailable_Title),
                            message = AppResources.getString(StringResources.Dialog_Billing_GoogleAccountNotAvailable_Description),
                            PaymentErrorAction.GO_TO_WEB
                        )
                        BillingError.BillingErrorCode.METHOD_IS_NOT_SUPPORTED,
                        BillingError.BillingErrorCode.REQUIRED_PARAM_IS_MISSED -> ShowSubscriptionError(
                            title = AppResources.getString(StringResources.Dialog_Billing_NetworkFailureOrUnknownError_Title),
                            message = AppResources.getString(StringResources.Dialog_Billing_NetworkFailureOrUnknownError_Description),
                            PaymentErrorAction.OPEN_SUPPORT
                        )
                        BillingError.BillingErrorCode.UNABLE_TO_SUBSCRIBE -> ShowSubscriptionError(
                            title = AppResources.getString(StringResources.Dialog_Billing_SubscribedWithAnotherMethod_Title),
                            message = AppResources.getString(StringResources.Dialog_Billing_SubscribedWithAnotherMethod_Description),
                            PaymentErrorAction.GO_TO_WEB
                        )
                        BillingError.BillingErrorCode.WRONG_PURCHASE_STATUS,
                        BillingError.BillingErrorCode.INVALID_GOOGLE_PURCHASE,
                        BillingError.BillingErrorCode.PURCHASE_TOKEN_WAS_USED,
                        BillingError.BillingErrorCode.INVALID_GOOGLE_PRODUCT,
                        BillingError.BillingErrorCode.SUBSCRIPTION_EXPIRED,
                        BillingError.BillingErrorCode.UNKNOWN -> PlanErrorMessages.invalidSubscriptionError()
                    }
                    is BillingError.NetworkFailure -> PlanErrorMessages.invalidSubscriptionError()
                    // An unknown billing error shows no dialog but is still tracked and the state
                    // still reset.
                    BillingError.UnknownFailure -> null
                }
            }
            // These statuses share one error dialog whose only action opens support.
            BillingStatus.Failure.NetworkFailure,
            BillingStatus.Failure.UnknownFailure,
            BillingStatus.Purchase.NotConfirmed -> ShowSubscriptionError(
                title = AppResources.getString(StringResources.Dialog_Billing_SuccessfulUpgradeError_Title),
                message = AppResources.getString(StringResources.Dialog_Billing_SuccessfulUpgradeError_Description),
                PaymentErrorAction.OPEN_SUPPORT
            )
            is BillingStatus.Purchase.PaymentFailed -> ShowSubscriptionError(
                title = AppResources.getString(StringResources.Dialog_Billing_PaymentError_Title),
                message = AppResources.getString(StringResources.Dialog_Billing_PaymentError_Description),
                PaymentErrorAction.PAY_IN_OTHER_WAY,
                PaymentErrorAction.TRY_AGAIN
            )
        }?.let { command ->
            postCommand(command)
        }

        // Log event to analytics
        val extraParams = mutableListOf(
            "value" to BillingStatusValue.of(value),
            "forwarded_to_web" to "false"
        )

        // Adds a result parameter only for billing failures. Example: a network failure caused by
        // an IOException with message "timeout" gives "IOException: timeout"; a missing throwable
        // gives "null: null".
        when (value) {
            is BillingStatus.Failure.BillingFailed -> when (val error = value.error) {
                is BillingError.BillingErrorCode -> error.toString()
                is BillingError.UnknownFailure -> null
                is BillingError.NetworkFailure -> {
                    "${error.throwable?.javaClass?.simpleName}: ${error.throwable?.message}"
                }
            }?.also { result -> extraParams.add("result" to result) }
            is BillingStatus.Purchase.PaymentFailed -> {
                // The response code and the order ids, joined with ", ", are kept so a failed
                // payment can be matched to its orders.
                extraParams.add("billing_response_code" to value.responseCode.toString())
                extraParams.add("order_ids" to value.orderIds.joinToString())
            }
            BillingStatus.Idle,
            BillingStatus.Failure.Canceled,
            BillingStatus.Failure.NetworkFailure,
            BillingStatus.Failure.UnknownFailure,
            BillingStatus.Purchase.NotConfirmed,
            BillingStatus.Purchase.HintLoading,
            BillingStatus.Purchase.Unsupported -> {
                // No extra parameters for these statuses.
            }
        }

        // Tracked for every status that reaches this point, including those with no dialog, and
        // the in-app flag set in trackBuyPlanTapped is marked finished.
        analytics.let {
            it.track("billing_error", analyticsScreen, *extraParams.toTypedArray())
            it.planUpdates.markInAppFinished()
        }

        // Reset the state once the status has been handled.
        updateState(ResetStateReducer.instance)
    }

    /**
     * A plan outside BillingPlans.plans is reported and rejected before any state change, launch
     * or tracking.
     */
    fun startPurchase(
        activity: FragmentActivity,
        plan: AccountSettings.PricingPlan,
        storeFeature: StoreFeature? = null,
        isYearly: Boolean
    ) {
        if (plan !in BillingPlans.plans) {
            BillingNonFatalReporter.reportNonFatal(
                nonFatalExceptions,
                "In-apps are forced to perform actions with illegal plan." +
                    " Please check the billing flow and fix it." +
                    " Received plan: $plan"
            )
            return
        }

        // Stores the requested plan and period in state, where onPurchaseAction reads them back
        // for retry or for paying another way.
        updateState(
            SubscriptionRequestReducer(
                plan = plan,
                yearly = isYearly
            )
        )

        // Prepare arguments
        val period =
            if (isYearly) SubscriptionInfo.SubscriptionPeriod.YEAR else SubscriptionInfo.SubscriptionPeriod.MONTH
        // The launcher runs in viewModelScope without being stored, so it is cancelled only when
        // the view model is cleared.
        viewModelScope.launch {
            PurchaseFlowLauncher(this@InAppsViewModel, activity, plan, period, storeFeature).launch()
        }

        // Tracked right after the launch is scheduled, before the purchase flow runs, with
        // forwarded_to_web set to false.
        trackBuyPlanTapped(plan, false)
    }

    companion object {
        /**
         * Key under which billingType is kept in SavedStateHandle.
         */
        private const val BILLING_TYPE = "billingOpenedType"
        /**
         * Compared with the account's payment method to tell the billing cache whether the account
         * pays through Google.
         */
        private const val PAYMENT_METHOD_GOOGLE = "GOOGLE"
        private const val PURCHASE_FLOW_IN_APPS = "mobile_native_payment"
        private const val PURCHASE_FLOW_WEB_VIEW = "mobile_webview"
        /**
         * Subscription prices arrive in micros; one currency unit equals one million micros.
         */
        private const val MICROS_PER_UNIT = 1_000_000L
    }
}
