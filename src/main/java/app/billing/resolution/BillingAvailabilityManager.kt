/*
 * Works out which AvailabilityChannel the billing screens should use for payment calls to action,
 * and publishes it on a StateFlow. It registers itself on the EventBus when it is built. Each
 * sticky AccountSettingsUpdated event clears the cached store info and starts a new resolution in
 * the injected scope. Resolution runs in three stages: feature flags and the sync check gate it,
 * the plan type picks where the parameters come from (account settings for paid or trial plans,
 * fetched StoreInfo for free plans), and further flags plus the billing cache pick the channel.
 * isAllowedToRedirectToWeb reads whatever StoreInfo the last resolution left behind.
 */
package app.billing.resolution

import app.auth3.Analytics
import app.auth3.FeatureFlags
import app.auth3.SyncController
import app.status2.ApplicationStatusRepository
import app.status2.BillingConfigProvider
import app.billing2.StoreInfo
import app.profile.events.AccountSettingsUpdated
import logging.Logger2 as DebugLogger
import logging.Logger
import app.profile3.AccountSettings
import syroro.BillingCache
import storeinfo.StoreInfoRepository
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.plan.PlanType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.CoroutineScope as ContextScope
import kotlinx.coroutines.launch

class BillingAvailabilityManager(
    private val featureFlags: FeatureFlags,
    private val billingCache: BillingCache,
    private val storeOwnerChecker: SyncController,
    private val settingsRepository: Analytics,
    private val billingDataSource: BillingConfigProvider,
    private val purchaseRepository: ApplicationStatusRepository,
    private val storeInfoProvider: StoreInfoRepository,
    private val scope: ContextScope,
    eventBus: EventBus,
    private val logger: DebugLogger,
    private val analytics: Logger,
) {
    /**
     * Stays null until invalidateAvailability emits for the first time, so getAvailability and
     * observers can see null before that.
     */
    private val _availabilityState = MutableStateFlow<AvailabilityChannel?>(null)

    /**
     * Set only by resolveResolutionParams, which stores fetched info on free plans and null
     * otherwise, and cleared by onProfileUpdated before each new resolution.
     */
    private val _storeInfo = MutableStateFlow<StoreInfo?>(null)

    /** The resolved channel (null until first resolved), under the names that the billing screens observe it by. */
    val availabilityState: StateFlow<AvailabilityChannel?> get() = _availabilityState
    val selectedChannel: StateFlow<AvailabilityChannel?> get() = _availabilityState

    /** The store info of the last free-plan resolution; null on paid plans. */
    val storeInfoState: StateFlow<StoreInfo?> get() = _storeInfo

    init {
        // Because the handler is sticky, registering here delivers the latest
        // AccountSettingsUpdated that was already posted, so resolution can start right away on
        // construction.
        eventBus.register(this)
    }

    /**
     * Emits into _storeInfo as a side effect. The paid path writes null so that neither
     * storeInfoState nor isAllowedToRedirectToWeb keeps using info left over from an earlier
     * free-plan result.
     */
    private suspend fun resolveResolutionParams(): ResolutionParams {
        val isFreePlan = isFreePlan().also {
            log("isFreePlan = $it")
        }
        var resolutionParams: ResolutionParams
        if (!isFreePlan) {
            val userSettings = settingsRepository.getAccountSettings()
            _storeInfo.emit(null)
            // The billing page counts as visible only when the settings flag is set and BILLING is
            // among the control panel pages.
            val isBillingAllowed = AccountSettings.ControlPanelPage.BILLING in userSettings.controlPanelPages
            resolutionParams = ResolutionParams(
                /* isGoogleAvailableForStore = */ userSettings.googlePlaySubscriptionsAvailable,
                /* isOnInternalBilling = */ userSettings.internalBilling,
                /* isOnITunes = */ userSettings.paymentMethod == "ITUNES",
                /* isBillingPageVisible = */ userSettings.billingPageAvailable && isBillingAllowed,
            )
        } else {
            // On free plans iTunes is forced to false and the page is always treated as visible,
            // so only the store's Google and internal-billing flags matter.
            val storeInfo = storeInfoProvider.fetchStoreInfo()
            _storeInfo.emit(storeInfo)
            resolutionParams = ResolutionParams(
                /* isGoogleAvailableForStore = */ storeInfo.googleSubscriptionsAvailable,
                /* isOnInternalBilling = */ storeInfo.internalBilling,
                /* isOnITunes = */ false,
                /* isBillingPageVisible = */ true,
            )
        }
        log("resolutionParams = $resolutionParams")
        return resolutionParams
    }

    /**
     * returns the last resolved channel for payments, or null if it has not been resolved yet
     */
    fun getAvailability(): AvailabilityChannel? = _availabilityState.value

    /**
     * Checks run in order and the first match wins. For example, with new in-apps, external
     * billing and Google billing all enabled, a store that offers Google but whose billing cache
     * reports Google unavailable, and internal billing that is not iTunes, the result is
     * IN_APPS_WITH_WEB.
     */
    private suspend fun resolveAvailability(): AvailabilityChannel {
        val isBillingAllowed = featureFlags.isNewInAppsEnabled
        val isStoreOwner = storeOwnerChecker.isSyncing()
        log("isBillingAllowed = $isBillingAllowed, isStoreOwner = $isStoreOwner")
        if (!isBillingAllowed || !isStoreOwner) {
            return AvailabilityChannel.NONE
        }

        val resolutionParams = resolveResolutionParams()
        if (!resolutionParams.isBillingPageVisible) {
            return AvailabilityChannel.NONE
        }
        // With external billing off, internal billing gets NONE and every other store is sent to
        // the web.
        if (!featureFlags.isExternalBillingEnabled()) {
            return if (resolutionParams.isOnInternalBilling) {
                AvailabilityChannel.NONE
            } else {
                AvailabilityChannel.DIRECTLY_WEB
            }
        }
        val isGoogleBillingAvailable = featureFlags.isGoogleBillingEnabled()

        log("isGoogleBillingAllowed = $isGoogleBillingAvailable")
        // Google in-apps need all three to agree: the flag, the store parameter and the billing
        // cache.
        if (isGoogleBillingAvailable && resolutionParams.isGoogleAvailableForStore) {
            if (billingCache.isGoogleBillingAvailable()) {
                return AvailabilityChannel.IN_APPS_WITH_GOOGLE
            }
        }
        // Internal billing through iTunes goes straight to the web, and other internal billing
        // opens web forms in-app.
        if (resolutionParams.isOnInternalBilling) {
            if (resolutionParams.isOnITunes) {
                return AvailabilityChannel.DIRECTLY_WEB
            }
            return AvailabilityChannel.IN_APPS_WITH_WEB
        } else {
            if (!resolutionParams.isOnInternalBilling) {
                return AvailabilityChannel.DIRECTLY_WEB
            }
            return AvailabilityChannel.NONE
        }
    }

    /**
     * Every call reads the flags, the settings and the plan afresh; nothing is reused from the
     * previous result.
     */
    internal suspend fun invalidateAvailability() {
        val availability = resolveAvailability()
        log("invalidateAvailability: resolved $availability")
        _availabilityState.emit(availability)
    }

    /**
     * returns true if the store is on internal billing that is not paid through Google.
     * Resolved from StoreInfo when it is loaded, otherwise from AccountSettings.
     */
    /** [isAllowedToRedirectToWeb] under the name that the purchase flow asks it by. */
    fun shouldForwardToWeb(): Boolean = isAllowedToRedirectToWeb()

    /**
     * With no StoreInfo, AccountSettings.EMPTY yields false. Otherwise, for example, paymentMethod
     * "ITUNES" with internalBilling true yields true. When StoreInfo is present, its
     * internalBilling is returned and the payment method is ignored.
     */
    fun isAllowedToRedirectToWeb(): Boolean {
        val storeInfo = _storeInfo.value
        val userSettings = settingsRepository.getAccountSettings()
        return if (storeInfo == null) {
            if (userSettings == AccountSettings.EMPTY) {
                log("isAllowedToRedirectToWeb. resolve from AccountSettings, but it is empty!")
                false
            } else {
                val isGoogle = userSettings.paymentMethod == "GOOGLE"
                log("isAllowedToRedirectToWeb. resolve from AccountSettings: method = ${userSettings.paymentMethod}, isInternal = ${userSettings.internalBilling}")
                !isGoogle && userSettings.internalBilling
            }
        } else {
            val storeInfo = storeInfo.internalBilling
            log("isAllowedToRedirectToWeb. resolve from StoreInfo: isInternal = ${storeInfo}")
            storeInfo
        }
    }

    /**
     * An UNDEFINED plan falls back to loading the application status. It counts as free when that
     * load fails, and also when the load succeeds but carries a null status.
     */
    private suspend fun isFreePlan(): Boolean = when (billingDataSource.loadPlanType()) {
        PlanType.PAID, PlanType.TRIAL -> false
        PlanType.FREE -> true
        PlanType.UNDEFINED -> {
            // a failed load counts as a free plan
            val result = purchaseRepository.loadStatusWithRetryLater()
            result.getOrNull()?.status == null
        }
    }

    /**
     * Each message goes to both the debug logger and analytics.
     */
    private fun log(message: String) {
        logger.debug(message)
        analytics.log(message, null)
    }

    /**
     * The handler does not suspend. It launches the suspend work in the scope, and clearing the
     * store info first makes isAllowedToRedirectToWeb use AccountSettings until a free-plan
     * resolution fills it again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    internal fun onProfileUpdated(profileUpdated: AccountSettingsUpdated) {
        log("profile updated, invalidation triggered. received plan: ${profileUpdated.accountSettings.pricingPlan()}")
        scope.launch {
            _storeInfo.emit(null)
            invalidateAvailability()
        }
    }
}
