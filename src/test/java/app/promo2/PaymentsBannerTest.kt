/*
 * Builds banner states by feeding profile actions through the reducer from a default state, then
 * checks which banner type each state resolves to.
 */
package app.promo2

import app.merchant.AcmePaymentsOfferSettings
import app.merchant.PaymentsAccountStatus
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Test

/** Which payments banner the dashboard shows, from the profile facts that the banner's reducer gathers. */
class PaymentsBannerTest {

    private val reducer = BannerReducer(ProfileAction::class.java)

    /**
     * Applies the actions left to right, each to the state the one before left; no actions gives
     * the default state.
     */
    private fun stateAfter(vararg actions: ProfileAction) =
        actions.fold(LightspeedPaymentsBannerState()) { state, action -> reducer.reduce(state, action) }

    @Test
    fun storeWithoutPaymentsAccountGetsNewOrActiveUserBanner() {
        val newStore = stateAfter(ProfileAction.SetProfileInfo(1, PaymentsAccountStatus.NOT_CREATED, null))
        assertEquals(BannerType.NEW_USER, newStore.resolveBannerType())

        val busyStore = stateAfter(
            ProfileAction.SetProfileInfo(1, PaymentsAccountStatus.NOT_CREATED, null),
            ProfileAction.SetPaidOrdersCount(4),
        )
        // The account status is the same as the new store's, so the paid-orders count of 4 alone
        // moves it to the active-user banner.
        assertEquals(BannerType.ACTIVE_USER, busyStore.resolveBannerType())
    }

    @Test
    fun lowerRateOfferWinsOnlyOnceItsWaitHasPassed() {
        val offer = AcmePaymentsOfferSettings("2%", Date())
        // A show-after time of 0 lies long past, so the offer's wait is already over.
        val live = stateAfter(
            ProfileAction.SetProfileInfo(1, PaymentsAccountStatus.NOT_CONFIGURED, offer),
            ProfileAction.SetShowAfter(BannerType.LOWER_RATE_OFFER, 0L),
        )
        assertEquals(BannerType.LOWER_RATE_OFFER, live.resolveBannerType())

        val closed = reducer.reduce(
            live,
            ProfileAction.SetShowAfter(BannerType.LOWER_RATE_OFFER, System.currentTimeMillis() + 60_000L),
        )
        // With the show-after a minute ahead, the offer is held back and the not-configured status
        // decides the banner.
        assertEquals(BannerType.NOT_CONFIGURED, closed.resolveBannerType())
    }
}
