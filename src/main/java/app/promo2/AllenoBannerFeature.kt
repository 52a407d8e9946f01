/*
 * Handles events for the payments promo banner: it loads the paid orders count, turns profile
 * updates into state actions and analytics, and records banner closes in per-user preferences. A
 * profile update builds a user key from the store id and account email, compares the payments
 * account status with the last known one to report status changes, and resets the lower-rate offer
 * timer when a later offer end date arrives. Action events only persist that a user became active.
 * Banner effects either update the stored show-after times or emit a follow-up action. All
 * persistence goes through one BannerStore.
 */
package app.promo2

import app.account2.StoreStateHolder
import app.merchant.PaymentsAccountStatus
import app.orders.OrdersStorage
import torvatix.PaymentsBannerTracker
import mvi.AsyncEffect
import mvi.ErrorContext
import org.koin.core.component.KoinComponent

class AllenoBannerFeature : AsyncEffect<BannerEvent, LightspeedPaymentsBannerState, BannerAction>(), KoinComponent {

    private val bannerStore = BannerStore()
    /**
     * Public because PaidOrdersCountAction reads it to count paid orders.
     */
    val paymentsRepository = OrdersStorage()
    private val storeStateHolder = StoreStateHolder

    /**
     * Resolved from Koin on first use, so the tracker is only looked up when an event is actually
     * reported.
     */
    private val analytics: PaymentsBannerTracker by lazy {
        getKoin().get()
    }

    override fun handle(event: BannerEvent, state: LightspeedPaymentsBannerState, actions: ErrorContext<BannerEvent, BannerAction>) {
        when (event as BannerEvent) {
            ProfileEvent.ProfileRequested -> {
                // The count runs through executeOnIo, and PaidOrdersCountAction sends the result
                // back as a SetPaidOrdersCount action.
                executeOnIo(event, state, actions, PaidOrdersCountAction(this, actions))
            }

            is ProfileEvent.ProfileUpdated -> {
                state as LightspeedPaymentsBannerState
                event as ProfileEvent.ProfileUpdated
                val profile = event.profile
                // The user key is the XOR of the store id hash and the account email hash, written
                // in base 16; for example, hashes 15 and 240 give 255, which is written "ff". A
                // negative result keeps its minus sign, because Int.toString(16) is signed.
                val storeHash = storeStateHolder.storeIdHolder.storeId.hashCode()
                val storeId = (storeHash xor profile.accountEmail.hashCode())
                    .toString(16)
                val prefs = bannerStore.userStoreFor(storeId)
                // Read before anything is written in this call, so SetUserInfo reports whether
                // this key was active before the update.
                val prevWasActive = prefs.isActiveUserPref.get()
                val paymentOptionsCount = profile.paymentOptions.size.toLong()
                val paymentsAccountStatus = profile.settings.integratedPayments?.accountStatus
                val lowerRatesOfferEndDate =
                    profile.settings.integratedPayments?.offerSettings?.lowerRatesOfferEndDate
                val paymentsOfferSettings = profile.settings.integratedPayments?.offerSettings
                // When the state has no status yet, the persisted one is used, so a change is
                // still detected against the last saved value.
                val prevAccountStatus =
                    state.paymentsAccountStatus ?: prefs.paymentsStatusPref.get()
                // Track changes of the payments account status between the reported statuses
                if (prevAccountStatus != paymentsAccountStatus) {
                    // Only NOT_CREATED, NOT_CONFIGURED and connected statuses get a label; a null
                    // status or any other status skips tracking.
                    var target: String? = when {
                        paymentsAccountStatus == null -> null
                        paymentsAccountStatus == PaymentsAccountStatus.NOT_CREATED -> "available"
                        paymentsAccountStatus == PaymentsAccountStatus.NOT_CONFIGURED -> "Pending_connection"
                        paymentsAccountStatus.isConnected -> "Connected"
                        else -> null
                    }
                    if (target != null) {
                        var src: String? = when {
                            prevAccountStatus == null -> null
                            prevAccountStatus == PaymentsAccountStatus.NOT_CREATED -> "available"
                            prevAccountStatus == PaymentsAccountStatus.NOT_CONFIGURED -> "Pending_connection"
                            prevAccountStatus.isConnected -> "Connected"
                            else -> null
                        }
                        // An event is sent only when both statuses have labels and those labels
                        // differ, so two statuses that map to the same label send nothing.
                        if (src != null && target != src) {
                            // Uses the incoming status together with the current state's active
                            // flag and lower-rate show-after time.
                            val bannerType = BannerType.resolveBannerType(
                                state.isActiveUser(),
                                state.showBannerForLowerRateOfferAfter,
                                paymentsAccountStatus,
                                paymentsOfferSettings
                            )
                            // The banner type is checked first and the account status second; any
                            // other combination leaves the merchant type null and nothing is
                            // tracked.
                            var userType: String? = when {
                                bannerType == BannerType.NEW_USER -> "new_merchant"
                                bannerType == BannerType.ACTIVE_USER -> "lauched_merchant"
                                paymentsAccountStatus == PaymentsAccountStatus.NOT_CONFIGURED -> "lspayment_connection_pending"
                                paymentsAccountStatus?.isConnected == true -> "lspayment_connected"
                                else -> null
                            }
                            if (userType != null) {
                                analytics.analytics.trackByName(
                                    "alleno_status_changed",
                                    "merchant_type" to userType,
                                    "alleno_old_status" to src,
                                    "alleno_new_status" to target
                                )
                            }
                        }
                    }
                }
                // Written after the comparison, including null, so the next update compares
                // against this status.
                prefs.paymentsStatusPref.set(paymentsAccountStatus)
                var updateBannerState = false
                if (lowerRatesOfferEndDate != null) {
                    var latestDate =
                        prefs.latestLowerRateOfferDatePref.get()
                    // Only a strictly later end date resets the timer; an equal one (stored 100,
                    // incoming 100) or an earlier one leaves it as it is.
                    val skipTimesUpdate =
                        latestDate != null && latestDate >= lowerRatesOfferEndDate
                    updateBannerState = !skipTimesUpdate
                    if (updateBannerState) {
                        prefs.latestLowerRateOfferDatePref.set(lowerRatesOfferEndDate)
                        // ResetTimesMapper sets the lower-rate showAfter to 0 and keeps its close
                        // count.
                        bannerStore.updateTimes(
                            storeId,
                            BannerType.LOWER_RATE_OFFER,
                            ResetTimesMapper
                        )
                    }
                }
                actions.onAction(ProfileAction.SetUserInfo(storeId, prevWasActive))
                actions.onAction(
                    ProfileAction.SetProfileInfo(
                        paymentOptionsCount,
                        paymentsAccountStatus,
                        profile.settings.integratedPayments?.offerSettings
                    )
                )
                // The new lower-rate showAfter is pushed only when the timer was actually reset
                // above.
                if (updateBannerState) {
                    val showAfterTime =
                        bannerStore.loadTimes(storeId, BannerType.LOWER_RATE_OFFER).showAfter
                    actions.onAction(
                        ProfileAction.SetShowAfter(
                            BannerType.LOWER_RATE_OFFER,
                            showAfterTime
                        )
                    )
                }
                // When the key differs from the one in state, the stored show-after times for
                // every banner type except CLOSED are loaded, so the state takes on this user's
                // history.
                if (state.userId != storeId) {
                    for (bannerType in listOf(
                        BannerType.LOWER_RATE_OFFER,
                        BannerType.NEW_USER,
                        BannerType.ACTIVE_USER,
                        BannerType.NOT_CONFIGURED
                    )) {
                        val showAfterTime = bannerStore.loadTimes(storeId, bannerType).showAfter
                        actions.onAction(ProfileAction.SetShowAfter(bannerType, showAfterTime))
                    }
                }
            }

            is ProfileAction -> {
                // After profile info or the paid count changes, a known and active user is marked
                // active in preferences; isActiveUser also honors userWasActive, so the flag keeps
                // the user active later.
                when (event) {
                    is ProfileAction.SetProfileInfo,
                    is ProfileAction.SetPaidOrdersCount,
                        -> {
                        val userId = state.userId
                        if (userId != null && state.isActiveUser()) {
                            val prefs = bannerStore.userStoreFor(userId)
                            if (!prefs.isActiveUserPref.get()) {
                                prefs.isActiveUserPref.set(true)
                            }
                        }
                    }
                }
            }

            is BannerEffect -> {
                state as LightspeedPaymentsBannerState
                when (event as BannerEffect) {
                    is BannerEffect.Hide -> {
                        val userId: String? = state.userId
                        if (userId != null) {
                            // The banner being hidden is taken from the current state, and each
                            // type has its own function for computing its close times.
                            val bannerType: BannerType = state.resolveBannerType()

                            val times: BannerData = when (bannerType) {
                                BannerType.LOWER_RATE_OFFER -> bannerStore.updateTimes(
                                    userId,
                                    bannerType,
                                    ::updateClosedLowerRateOfferBannerData
                                )

                                // A CLOSED banner has nothing to hide, so the method returns
                                // before any analytics or action.
                                BannerType.CLOSED -> {
                                    return
                                }

                                BannerType.NEW_USER -> bannerStore.updateTimes(
                                    userId,
                                    bannerType,
                                    ::updateClosedBannerDataForNewUser
                                )

                                BannerType.ACTIVE_USER -> bannerStore.updateTimes(
                                    userId,
                                    bannerType,
                                    ::updateClosedBannerDataForActiveUser
                                )

                                BannerType.NOT_CONFIGURED -> bannerStore.updateTimes(
                                    userId,
                                    bannerType,
                                    ::updateClosedNotConfiguredBannerData
                                )
                            }
                            // Tracked only after the stored times are written, and then the new
                            // showAfter is sent to the state.
                            analytics.trackPaymentsBanner("alleno_promo_closed", state)
                            actions.onAction(
                                ProfileAction.SetShowAfter(
                                    bannerType,
                                    times.showAfter
                                )
                            )
                        }
                    }

                    is BannerEffect.Reopen -> {
                        // A tap is tracked for every banner type, but CLOSED emits no action.
                        val bannerType = state.resolveBannerType()
                        analytics.trackPaymentsBanner("alleno_promo_tapped", state)
                        when (bannerType) {
                            BannerType.LOWER_RATE_OFFER -> actions.emit(BannerAction.Shown.INSTANCE)

                            BannerType.NEW_USER, BannerType.ACTIVE_USER -> actions.emit(BannerAction.Closed.INSTANCE)

                            BannerType.NOT_CONFIGURED -> actions.emit(BannerAction.Dismissed.INSTANCE)
                            else -> {}
                        }
                    }

                    is BannerEffect.Reset -> {
                        // Reset reloads the paid orders count in the same way as ProfileRequested.
                        executeOnIo(event, state, actions, PaidOrdersCountAction(this, actions))
                    }
                }
            }
        }
    }

    override fun onError(
        error: Throwable,
        event: BannerEvent,
        state: LightspeedPaymentsBannerState,
        errorContext: ErrorContext<BannerEvent, BannerAction>
    ) {
        // Errors are ignored by this effect
    }
}
