/*
 * Declares how the app's feature flags are read. Most flags are plain Boolean properties that are
 * read at once. whenReady and isAmplitudeEnabled are suspend functions, so they can only be called
 * from a coroutine, and addFlagsUpdateListener registers a callback for later updates.
 */
package features

/**
 * The app's feature flags, as the screens read them: plan, remote and account flags. FeatureFlags (featureflags) is the
 * one that fills them.
 */
interface IFeatureFlags {
    /**
     * Passes an IFeatureFlags to fn and returns fn's result of type T. Because it suspends, the
     * call can wait before fn runs.
     */
    suspend fun <T> whenReady(fn: (IFeatureFlags) -> T): T
    val isFbAndInstagram: Boolean
    val isPreordersEnabled: Boolean
    val isGoogleSignupEnabled: Boolean
    val isShopAppLandingEnabled: Boolean
    val isNewReportsEnabled: Boolean
    val isCustomDomainEnabled: Boolean
    val isPaymentsFlagEnabled: Boolean
    val isPrivateAdmin: Boolean
    val isNewCustomerDetailsEnabled: Boolean
    val isNewCustomerListEnabled: Boolean
    val isExternalPlatform: Boolean
    val isRefundOrderButtonEnabled: Boolean
    val isLazy: Boolean
    val isInPlanListFlag: Boolean
    val isNewInAppsEnabled: Boolean
    val isShipmentTrackingEnabled: Boolean
    /**
     * This is the only flag read through a suspend function, so unlike its neighbours it cannot be
     * read from plain, non-coroutine code.
     */
    suspend fun isAmplitudeEnabled(): Boolean
    val isTaxExempt: Boolean
    val isSwipeDetailsEnabled: Boolean
    val isSubscriptionDiscount: Boolean
    val isInternalShopEnabled: Boolean
    val isSalesEnabled: Boolean
    val isProductRibbonsEnabled: Boolean
    val isTrialPlanFlag: Boolean
    val isLegacyPlanFlag: Boolean
    val hasMultipleLanguages: Boolean
    val isProductSubtitlesEnabled: Boolean
    val isRussianLocaleDisallowed: Boolean
    val isNotInternalPlanFlag: Boolean
    val isOwnerPlanWithLiveChat: Boolean
    val isStorePlanFlag: Boolean
    val isShopPlanFlag: Boolean
    val isOwnerPlanAltFlag: Boolean
    val isCustomerGroupsOn: Boolean
    val isInternalOrEcomAltFlag: Boolean
    val isAbandonedOn: Boolean
    val isInternalOrEcomNoWhiteLabelFlag: Boolean
    val isCustomPlanFlag: Boolean
    val isDiscountPlanFlag: Boolean
    /**
     * function takes a Boolean on each update.
     */
    fun addFlagsUpdateListener(function: (Boolean) -> Unit)
    val hasCostPrice: Boolean
}
