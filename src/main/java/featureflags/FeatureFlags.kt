package featureflags

import app.analytics.Analytics2
import app.analytics.UserProperty
import app.core2.EnvironmentResolver
import app.core2.EnvironmentResolver.Environment2
import app.core2.PlanManager
import app.core2.RemoteFlagsClient
import app.core2.RxUtils
import app.di10.RemoteFlags
import coupons.CouponsAvailabilityChanged
import app.profile.events.AccountSettingsUpdated
import features.IFeatureFlags
import injection.KoinInjection
import logging.Logger2
import logging.LoggerFactory
import app.merchant.PaymentsAccountStatus
import app.profile3.AccountSettings
import app.profile3.AccountSettings.ControlPanelPage
import app.profile3.AccountSettings.StorePlatform
import app.profile3.AccountSettingsManager
import app.profile3.DefaultRegionLambda
import app.profile3.ProfileRepository
import app.profile3.StateChangeHandler
import app.profile3.SyncMode
import um0.c_2
import org.greenrobot.eventbus.Subscribe as j_2
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * Object holding the app's feature switches from three sources: the environment fixed at start
 * (plan), remote flags read through RemoteFlags, and the store's feature list copied into
 * AtomicBooleans by onProfileUpdated. The AtomicBooleans stay false until the first settings
 * arrive, so code that depends on them should run through whenReady.
 */
object FeatureFlags : IFeatureFlags {
    private val logger: Logger2 = LoggerFactory.create("Feature flags")
    /**
     * The environment is read once, when the object initialises, and every environment-list val
     * below is computed eagerly from it, so these values never change while the process runs.
     */
    private val plan = EnvironmentResolver.currentEnvironment()

    val flagKeys = RemoteFlags()
    private val app = AccountSettingsManager
    private val platform = PlanManager.INSTANCE
    /**
     * Read only by isAmplitudeEnabled, which asks it for a debug override key.
     */
    private val amplitudeTracker = RemoteFlagsClient()

    /** Whether crash reports and analytics are collected; on, as the SDKs' own defaults are. */
    @JvmField
    val crashlyticsEnabled = true

    @JvmField
    val analyticsEnabled = true

    /**
     * The widest environment list here: seven entries, the four internal ones plus three partner
     * or white-label ones. Any other environment gives false.
     */
    @JvmField
    val isInternalOrPartner = arrayOf(
        Environment2.DEV,
        Environment2.SUPPORT,
        Environment2.ECWID,
        Environment2.ECOM,
        Environment2.LIGHTSPEED,
        Environment2.WHITE_LABEL,
        Environment2.IONOS
    ).contains(plan)

    val isOwnerPlan = arrayOf(
        Environment2.DEV,
        Environment2.SUPPORT,
        Environment2.ECWID,
        Environment2.ECOM
    ).contains(plan)

    val isOwnerPlanAlt = arrayOf(
        Environment2.DEV,
        Environment2.SUPPORT,
        Environment2.ECWID,
        Environment2.ECOM
    ).contains(plan)

    val isInternalPlan = arrayOf(
        Environment2.DEV,
        Environment2.SUPPORT,
        Environment2.ECWID,
        Environment2.ECOM
    ).contains(plan)

    val isInternalPlanAlt = true

    val isInternalOrEcom = arrayOf(
        Environment2.DEV,
        Environment2.SUPPORT,
        Environment2.ECWID,
        Environment2.ECOM,
        Environment2.WHITE_LABEL
    ).contains(plan)

    /**
     * Like isInternalOrEcom, but its fifth entry is LIGHTSPEED rather than WHITE_LABEL. A
     * white-label build therefore gets true from the other val and false from this one.
     */
    val isInternalOrEcomAlt =
        arrayOf(
            Environment2.DEV,
            Environment2.SUPPORT,
            Environment2.ECWID,
            Environment2.ECOM,
            Environment2.LIGHTSPEED
        )
            .contains(plan)

    val isInternalOrEcomNoWhiteLabel = arrayOf(
        Environment2.DEV,
        Environment2.SUPPORT,
        Environment2.ECWID,
        Environment2.ECOM
    ).contains(plan)

    /**
     * The environment check and the remote flag are evaluated together on the first read of .value
     * and then cached. A remote flag that changes afterwards is not seen. Both parts must hold for
     * true.
     */
    val isFreePlanLazy = lazy {
        val a = arrayOf(
            Environment2.DEV,
            Environment2.SUPPORT,
            Environment2.ECWID,
            Environment2.ECOM
        ).contains(plan)
        val b =
            RemoteFlags.isFlagEnabled(flagKeys.instagramPromoFlagKey)
        a && b
    }

    /**
     * True only when plan is IONOS and the remote flag is on. It is cached after the first read,
     * like the other lazies.
     */
    val isPartnerLazy = lazy {
        val a = plan == Environment2.IONOS
        val b =
            RemoteFlags.isFlagEnabled(flagKeys.ionosWelcomeFlagKey)
        a && b
    }

    val isInternalLazy = lazy {
        arrayOf(
            Environment2.DEV,
            Environment2.SUPPORT,
            Environment2.ECWID,
            Environment2.ECOM
        ).contains(plan) && RemoteFlags.isFlagEnabled(
            flagKeys.multiAccountsFlagKey
        )
    }

    /**
     * Reads the remote flag once, on the first access to .value, and keeps that answer.
     * isReadyLazy goes through this lazy, so it shares the cached value.
     */
    val isFeatureVisibleLazy = lazy {
        RemoteFlags.isFlagEnabled(flagKeys.googleMapsFlagKey)
    }

    @JvmField
    val isPaymentsLazy = lazy {
        RemoteFlags.isFlagEnabled(flagKeys.okHttpCacheFlagKey)
    }

    /**
     * Backs the isAvailableFlag delegate. Whatever isFlagEnabled returns on first use is what
     * isLazy reports from then on.
     */
    val isAvailableLazy = lazy {
        RemoteFlags.isFlagEnabled(
            flagKeys.warmOrderNotificationsFlagKey
        )
    }

    val isShopPlan = arrayOf(
        Environment2.DEV,
        Environment2.SUPPORT,
        Environment2.ECWID,
        Environment2.ECOM
    ).contains(plan)

    val isShopPlanAlt = arrayOf(
        Environment2.DEV,
        Environment2.SUPPORT,
        Environment2.ECWID,
        Environment2.ECOM
    ).contains(plan)

    val isDiscountPlan = arrayOf(
        Environment2.DEV,
        Environment2.SUPPORT,
        Environment2.ECWID,
        Environment2.ECOM
    ).contains(plan)

    val isCustomPlan = arrayOf(
        Environment2.DEV,
        Environment2.SUPPORT,
        Environment2.ECWID,
        Environment2.ECOM
    ).contains(plan)

    val isLegacyPlan = arrayOf(
        Environment2.DEV,
        Environment2.SUPPORT,
        Environment2.ECWID,
        Environment2.ECOM
    ).contains(plan)

    val isTrialPlan = arrayOf(
        Environment2.DEV,
        Environment2.SUPPORT,
        Environment2.ECWID,
        Environment2.ECOM
    ).contains(plan)

    val isStorePlan = arrayOf(
        Environment2.DEV,
        Environment2.SUPPORT,
        Environment2.ECWID,
        Environment2.ECOM
    ).contains(plan)

    /**
     * Negation of the four-environment list, so it is true for every other environment, including
     * the white-label and partner ones.
     */
    val isNotInternalPlan = !arrayOf(
        Environment2.DEV,
        Environment2.SUPPORT,
        Environment2.ECWID,
        Environment2.ECOM
    ).contains(plan)

    /**
     * The same four environments as the array-based vals, held in a list. Order does not matter to
     * contains.
     */
    val isInPlanList = listOf(
        Environment2.ECWID,
        Environment2.DEV,
        Environment2.SUPPORT,
        Environment2.ECOM
    ).contains(plan)

    /**
     * Needs both the remote flag and the five-environment list. For example, WHITE_LABEL with the
     * flag off gives false, and DEV with the flag on gives true.
     */
    fun isInternalWithWhiteLabel(): Boolean {
        val a = arrayOf(
            Environment2.DEV,
            Environment2.SUPPORT,
            Environment2.ECWID,
            Environment2.ECOM,
            Environment2.WHITE_LABEL
        ).contains(plan)
        val b = RemoteFlags.isFlagEnabled(
            flagKeys.facebookSdkFlagKey
        )
        return b && a
    }

    /**
     * Changed only through compareAndSet in onProfileUpdated, so the coupons change event is
     * posted only when the value actually flips.
     */
    @JvmField
    val couponsEnabled: AtomicBoolean =
        AtomicBoolean()

    val customerGroupsEnabled: AtomicBoolean =
        AtomicBoolean()

    val editInvoice =
        AtomicBoolean()

    val privateAdminNotes =
        AtomicBoolean()

    val productDimensions = AtomicBoolean()

    val eGoods = AtomicBoolean()

    val legacyAbandonedSalesView =
        AtomicBoolean()

    val autoAbandonedSalesRecovery =
        AtomicBoolean()

    val seoFields = AtomicBoolean()

    val productSubtitles = AtomicBoolean()

    val videoEmbedInGallery =
        AtomicBoolean()

    val productRibbons = AtomicBoolean()

    @JvmField
    val orderEditor = AtomicBoolean()

    val liveChat =
        AtomicBoolean()

    val liveChatTrial =
        AtomicBoolean()

    val mobile = AtomicBoolean()

    val recurringSubscription =
        AtomicBoolean()

    val customDomain = AtomicBoolean()

    val inventoryTracking = AtomicBoolean()

    val facebookStore = AtomicBoolean()

    val fbSyncProducts =
        AtomicBoolean()

    val instagramShopping =
        AtomicBoolean()

    val tiktokShops = AtomicBoolean()

    val vkMarket = AtomicBoolean()

    val preorders = AtomicBoolean()

    val shipmentTracking =
        AtomicBoolean()

    val allowEmptyAndNonUniqueSku =
        AtomicBoolean()

    val taxExemptCustomers =
        AtomicBoolean()

    val costPriceFeature =
        AtomicBoolean()

    val localPickupEnabled =
        AtomicBoolean()

    /**
     * Set together with paymentsEnabled. It requires the methods to be available and connected, so
     * whenever it is true, paymentsEnabled is true too.
     */
    val paymentsConnected =
        AtomicBoolean()

    val paymentsEnabled =
        AtomicBoolean()

    /**
     * Pairs each AtomicBoolean with the exact string that must appear in the store's featureFlags.
     * onProfileUpdated sets every one on each update, so a feature dropped from the list is
     * switched back off. Switches not in this table (coupons, customer groups, local pickup,
     * payments) are handled separately there.
     */
    private val featureFlagPairs = arrayOf(
        editInvoice to "EDIT_INVOICE",
        privateAdminNotes to "PRIVATE_ADMIN_NOTES",
        productDimensions to "PRODUCT_DIMENSIONS",
        eGoods to "EGOODS",
        legacyAbandonedSalesView to "LEGACY_ABANDONED_SALES_VIEW",
        autoAbandonedSalesRecovery to "AUTO_ABANDONED_SALES_RECOVERY",
        seoFields to "SEO_FIELDS",
        productSubtitles to "PRODUCT_SUBTITLES_FEATURE",
        videoEmbedInGallery to "VIDEO_EMBED_IN_GALLERY_FEATURE",
        productRibbons to "PRODUCT_RIBBONS_FEATURE",
        orderEditor to "ORDER_EDITOR",
        liveChat to "ECWID_LIVE_CHAT",
        liveChatTrial to "ECWID_LIVE_CHAT_TRIAL",
        mobile to "MOBILE",
        recurringSubscription to "RECURRING_SUBSCRIPTION_FEATURE",
        customDomain to "CUSTOM_DOMAIN",
        inventoryTracking to "INVENTORY_TRACKING",
        facebookStore to "FACEBOOK_STORE",
        fbSyncProducts to "FB_SYNC_PRODUCTS",
        instagramShopping to "INSTAGRAM_SHOPPING",
        tiktokShops to "TIKTOK_SHOPS",
        vkMarket to "VK_MARKET",
        preorders to "PREORDERS_FEATURE",
        shipmentTracking to "SHIPMENT_TRACKING",
        allowEmptyAndNonUniqueSku to "ALLOW_EMPTY_AND_NON_UNIQUE_SKU",
        taxExemptCustomers to "TAX_EXEMPT_CUSTOMERS",
        costPriceFeature to "COST_PRICE_FEATURE",
    )

    /**
     * Starts as Initializing and only ever moves to Ready. whenReady watches it, and nothing here
     * sets it back.
     */
    private val state = MutableStateFlow<State>(Initializing)

    /** Set when the state becomes Ready. */
    @JvmField
    val initialized = AtomicBoolean()

    /**
     * Builds a handler with two callbacks and starts it asynchronously with a ProfileRepository
     * from Koin. Both callbacks end with state Ready, so whenReady callers are released on either
     * path.
     */
    init {
        c_2.b().j(this)
        val repository = KoinInjection.inject<ProfileRepository>(ProfileRepository::class.java)
        val handler = StateChangeHandler(
            { event ->
                onProfileUpdated(
                    AccountSettingsUpdated(
                        event,
                        SyncMode.LOCAL
                    )
                )
                // Runs after onProfileUpdated has copied the settings. A caller woken by Ready
                // therefore already sees the store's switches filled in.
                state.value = Ready
                initialized.set(true)
            },
            {
                // This path marks the state Ready without applying any settings. Store-based
                // switches stay false until a later AccountSettingsUpdated arrives.
                state.value = Ready
                initialized.set(true)
            }
        )
        RxUtils.subscribeAsync(handler, null, DefaultRegionLambda(repository), 2)
    }

    /**
     * Runs fn immediately when already Ready. Otherwise it suspends until the state first equals
     * Ready, runs fn once and returns its result.
     */
    override suspend fun <T> whenReady(fn: (IFeatureFlags) -> T): T {
        // Condition for Shortcut execution
        if (state.value == Ready) {
            return fn.invoke(this@FeatureFlags)
        }
        // A StateFlow hands its current value to a new collector first. If Ready was set between
        // the check above and this collection, first() still completes at once instead of hanging.
        return state.filter { it == Ready }.map { fn.invoke(this@FeatureFlags) }.first()
    }

    interface State

    data object Initializing : State

    data object Ready : State

    /**
     * Reads the current settings on every call instead of a cached copy.
     */
    val isFreePlan: Boolean
        get() = app.getSettings().pricingPlan() == AccountSettings.PricingPlan.FREE

    fun isLiveChatEnabled(): Boolean {
        return liveChat.get() || liveChatTrial.get()
    }

    override val isFbAndInstagram: Boolean
        get() {
            return paymentsConnected.get() && recurringSubscription.get()
        }

    @JvmStatic
    val isAbandonedSalesEnabled: Boolean
        get() {
            // True when either of the two abandoned-sales features is in the store's list.
            return legacyAbandonedSalesView.get() || autoAbandonedSalesRecovery.get()
        }

    /**
     * Recomputed on each read from the environment, the current settings' channel flag and the
     * inventoryTracking switch.
     */
    val canEditOrders: Boolean
        get() {

            val isOwnerPlan = arrayOf(
                Environment2.DEV,
                Environment2.SUPPORT,
                Environment2.ECWID,
                Environment2.ECOM
            ).contains(plan)

            val settings = app.getSettings()
            val channel = !settings.isEcwidChannel
            val isShopPlan = arrayOf(
                Environment2.DEV,
                Environment2.SUPPORT,
                Environment2.ECWID,
                Environment2.ECOM
            ).contains(plan)
            val isFlagEnabled = inventoryTracking.get()
            // Both environment lists are the same four entries, so this reduces to (plan in list
            // or inventoryTracking) and a set channel flag. For example, LIGHTSPEED with
            // inventoryTracking on and the channel flag set gives true. If the channel flag is not
            // set, the result is false whatever else holds.
            return (isShopPlan || (!isOwnerPlan && isFlagEnabled)) && !channel
        }

    /** Whether the store's prices already include tax. */
    fun isPriceIncludingTax(): Boolean = app.getSettings().taxSettings.pricesIncludeTax

    /** Plans may be bought through Google Play: the remote flag that allows billing with Google. */
    fun isGoogleBillingEnabled(): Boolean = RemoteFlags.isFlagEnabled(flagKeys.billingWithGoogleFlagKey)

    /**
     * Delegates to isAvailableLazy, so it is computed once on first access.
     */
    private val isAvailableFlag by isAvailableLazy

    override val isPreordersEnabled: Boolean
        get() = preorders.get()

    override val isGoogleSignupEnabled: Boolean
        get() = RemoteFlags.isFlagEnabled(flagKeys.googleSignupClientIdFlagKey)

    override val isShopAppLandingEnabled: Boolean
        get() = RemoteFlags.isFlagEnabled(flagKeys.shopAppLandingFlagKey)

    override val isNewReportsEnabled: Boolean
        get() = RemoteFlags.isFlagEnabled(flagKeys.newReportsFlagKey)

    override val isCustomDomainEnabled: Boolean
        get() = customDomain.get()

    /**
     * Returns the environment check alone; no remote flag is consulted despite the name.
     */
    override val isPaymentsFlagEnabled: Boolean
        get() = isInternalPlan

    override val isPrivateAdmin: Boolean
        get() = privateAdminNotes.get()

    override val isNewCustomerDetailsEnabled: Boolean
        get() = RemoteFlags.isFlagEnabled(flagKeys.newCustomerDetailsFlagKey)

    override val isNewCustomerListEnabled: Boolean
        get() = RemoteFlags.isFlagEnabled(flagKeys.newCustomerListFlagKey)

    /** The customers list's sort menu and sort header come with the new customer list. */
    fun isCustomersSortEnabled(): Boolean = isNewCustomerListEnabled

    /** The orders list marks new orders with a heart instead of the plain badge; no remote flag turns it on. */
    val showFavoriteIcon: Boolean = false

    /*
     * Switches that the screens read and that neither the remote flags (RemoteFlags' defaults list every one of those) nor
     * the store's feature list hold: each stays off, or on where nothing turns it off, or follows the feature it names.
     */

    /** The unknown-code view of the scanner offers to ship an order. */
    val isShipOptionEnabled: Boolean = true

    /** The unknown-code view of the scanner offers to do nothing with the code. */
    val isNoOptionEnabled: Boolean = true

    /** The upsell screen shows the extended customers feature: the new customer details. */
    fun isExtendedCustomersEnabled(): Boolean = isNewCustomerDetailsEnabled

    /** The upsell screen leaves out the order notes feature. */
    fun isOrderNotesHidden(): Boolean = false

    /** Plans may be bought outside the web billing page (in the app or through Google). */
    fun isExternalBillingEnabled(): Boolean = false

    /**
     * True only outside a trial plan and when salePrice is present with displayLowestPrice true. A
     * null salePrice gives false.
     */
    override val isExternalPlatform: Boolean
        get() = !PlanManager.isTrialPlan() && app.getSettings().settings.salePrice?.displayLowestPrice == true

    override val isRefundOrderButtonEnabled: Boolean
        get() = RemoteFlags.isFlagEnabled(flagKeys.refundOrderButtonFlagKey)

    override val isLazy: Boolean
        get() = isAvailableFlag

    override val isInPlanListFlag: Boolean
        get() = isInPlanList

    override val isNewInAppsEnabled: Boolean
        get() = RemoteFlags.isFlagEnabled(flagKeys.newInAppsFlagKey)

    override val isShipmentTrackingEnabled: Boolean
        get() = shipmentTracking.get()

    /**
     * False whenever the remote flag is off. When the flag is on, the client's override only turns
     * this off if it returns true; null or false keep it on.
     */
    override suspend fun isAmplitudeEnabled(): Boolean {
        val enabled = RemoteFlags.isFlagEnabled(flagKeys.amplitudeFlagKey)
        if (enabled) {
            return amplitudeTracker.getBoolean("debug.ecwid.amplitude.disabled") != true
        }
        return false
    }

    val isReadyLazy: Boolean
        get() = isFeatureVisibleLazy.value

    override val isTaxExempt: Boolean
        get() = taxExemptCustomers.get()

    override val isSwipeDetailsEnabled: Boolean
        get() = RemoteFlags.isFlagEnabled(flagKeys.swipeDetailsFlagKey)

    val isSubscriptionActive: Boolean
        get() = app.getSettings().featureToggles.subscriptionActive

    override val isSubscriptionDiscount: Boolean
        get() = app.getSettings().featureToggles.subscriptionDiscount

    /**
     * Both helpers repeat the same remote-flag check. The result is therefore that flag on and
     * plan in the five-environment list of isInternalWithWhiteLabel, which already covers the four
     * of isInternalWithDiscount.
     */
    override val isInternalShopEnabled: Boolean
        get() = RemoteFlags.isFlagEnabled(flagKeys.facebookSdkFlagKey) && (isInternalWithWhiteLabel() || isInternalWithDiscount())


    /**
     * False unless the WEBSITE page is among the control panel pages. Once it is, an INSTANTSITE
     * or UNKNOWN platform type counts as true.
     */
    fun isInstantSite(): Boolean {
        val settings = app.getSettings()
        if (settings.controlPanelPages.contains(ControlPanelPage.WEBSITE)) {
            val platform = settings.websitePlatformType()
            return setOf(
                StorePlatform.INSTANTSITE,
                StorePlatform.UNKNOWN
            ).contains(platform)
        }
        return false
    }

    override val isSalesEnabled: Boolean
        get() = isShopPlan && RemoteFlags.isFlagEnabled(
            flagKeys.newShopAppFlagKey
        )

    override val isProductRibbonsEnabled: Boolean
        get() = productRibbons.get()

    override val isTrialPlanFlag: Boolean
        get() = isTrialPlan

    override val isLegacyPlanFlag: Boolean
        get() = isLegacyPlan

    /**
     * Checks the sales channel toggle first, so an inactive channel gives false whatever the
     * language count. For example, an active channel with 2 enabled languages gives true, and with
     * 1 gives false.
     */
    override val hasMultipleLanguages: Boolean
        get() {
            val settings = app.getSettings()
            if (!isSalesChannelActive()) return false
            val size = settings.languages.enabledLanguages.size
            return size > 1
        }

    override val isProductSubtitlesEnabled: Boolean
        get() = productSubtitles.get()

    /**
     * The country comparison lowercases first, so "RU" and "ru" both count as Russia and make this
     * false even when the remote flag is on.
     */
    override val isRussianLocaleDisallowed: Boolean
        get() = RemoteFlags.isFlagEnabled(flagKeys.quatevanChatCsatFlagKey) && app.getSettings().companyCountry.lowercase() != "ru"

    override val isNotInternalPlanFlag: Boolean
        get() = isNotInternalPlan

    /**
     * Needs one of the four internal environments and at least one live-chat switch (full or
     * trial) from the store.
     */
    override val isOwnerPlanWithLiveChat: Boolean
        get() = isOwnerPlan && isLiveChatEnabled()

    override val isStorePlanFlag: Boolean
        get() = isStorePlan

    override val isShopPlanFlag: Boolean
        get() = isShopPlan

    override val isOwnerPlanAltFlag: Boolean
        get() = isOwnerPlanAlt

    override val isCustomerGroupsOn: Boolean
        get() = customerGroupsEnabled.get()

    override val isInternalOrEcomAltFlag: Boolean
        get() = isInternalOrEcomAlt

    override val isAbandonedOn: Boolean
        get() = autoAbandonedSalesRecovery.get()

    override val isInternalOrEcomNoWhiteLabelFlag: Boolean
        get() = isInternalOrEcomNoWhiteLabel

    override val isCustomPlanFlag: Boolean
        get() = isCustomPlan

    override val isDiscountPlanFlag: Boolean
        get() = isDiscountPlan

    /**
     * Hands the callback, wrapped in FlagsUpdateListener, to the remote flag values' success
     * listener.
     */
    override fun addFlagsUpdateListener(function: (Boolean) -> Unit) {
        flagKeys.remoteFlagValues.addOnSuccessListener(FlagsUpdateListener(function))
    }

    /**
     * Same remote flag as isInternalWithWhiteLabel, but with the four-environment list, so
     * WHITE_LABEL gives false here.
     */
    fun isInternalWithDiscount(): Boolean {
        return RemoteFlags.isFlagEnabled(flagKeys.facebookSdkFlagKey) && arrayOf(
            Environment2.DEV,
            Environment2.SUPPORT,
            Environment2.ECWID,
            Environment2.ECOM
        ).contains(plan)
    }

    /**
     * EventBus Subscribe (imported as j_2) with sticky = true. init also calls this directly, with
     * SyncMode.LOCAL, when the first callback fires.
     */
    @j_2(sticky = true)
    internal fun onProfileUpdated(event: AccountSettingsUpdated) {
        val settings = event.accountSettings
        val flags = settings.featureFlags

        // Each switch gets an exact, case-sensitive membership test against the update's list. A
        // key that is missing sets false.
        for ((set, key) in featureFlagPairs) {
            set.set(flags.contains(key))
        }

        // expected is the opposite of the new value, so compareAndSet succeeds only on a real
        // change. For example, starting false, an update with DISCOUNT_COUPONS posts the change
        // event once, and a repeat update with it finds true, fails the swap and posts nothing.
        val coupons = flags.contains("DISCOUNT_COUPONS")
        val expected = !coupons
        if (couponsEnabled.compareAndSet(expected, coupons)) {
            c_2.b().h(CouponsAvailabilityChanged(coupons))
            logger.log(coupons, "Coupons feature availability changed to {}")
        }

        customerGroupsEnabled.set(flags.contains("CUSTOMER_GROUPS"))

        // Needs the feature string and at least one shipping option whose fulfilmentType is
        // "pickup". An empty options list gives false.
        val localPickup = flags.contains("LOCAL_PICKUP") &&
                settings.shippingOptions.any { it.fulfilmentType == "pickup" }
        localPickupEnabled.set(localPickup)

        paymentsEnabled.set(settings.settings.paymentState.supportedPaymentMethods.supportedPaymentMethodsAreAvailable)
        val supportedMethods = settings.settings.paymentState.supportedPaymentMethods
        paymentsConnected.set(
            supportedMethods.supportedPaymentMethodsAreAvailable &&
                    supportedMethods.supportedPaymentMethodsAreConnected
        )

        // User properties are pushed on every update. isLiveChatEnabled reads liveChat and
        // liveChatTrial, which the loop above has just set, so this must stay after that loop.
        val up = Analytics2.userProperties
        up.setBooleanProperty(UserProperty.ECWID_LIVE_CHAT, isLiveChatEnabled())
        up.setStringProperty(UserProperty.ACCOUNT_PLAN_NAME, settings.pricingPlanName)
        up.setStringProperty(UserProperty.LANGUAGE_MAIN, settings.languages.defaultLanguage)
        up.setIntProperty(UserProperty.LANGUAGE_QUANTITY, settings.languages.enabledLanguages.size)
        // hasCostPrice combines the costPriceFeature switch set above with the settings from
        // AccountSettingsManager, not with the event's settings.
        up.setBooleanProperty(UserProperty.COST_PRICE_AVAILABLE, hasCostPrice)
        // False when integratedPayments is null, when its accountStatus is null, or when the
        // status is NOT_AVAILABLE. Any other status gives true.
        val isIntegratedPaymentsAvailable =
            settings.settings.integratedPayments?.accountStatus != null && settings.settings.integratedPayments?.accountStatus != PaymentsAccountStatus.NOT_AVAILABLE
        up.setBooleanProperty(UserProperty.LS_PAYMENTS_AVAILABLE, isIntegratedPaymentsAvailable)
    }

    /**
     * Read from the current settings on each call.
     */
    fun isSalesChannelActive() = app.getSettings().featureToggles.salesChannelActive

    /**
     * Needs both the store's COST_PRICE_FEATURE and the settings' showCostPriceInControlPanel.
     * Either one off gives false.
     */
    override val hasCostPrice: Boolean
        get() = this.costPriceFeature.get() && app.getSettings().settings.showCostPriceInControlPanel
}
