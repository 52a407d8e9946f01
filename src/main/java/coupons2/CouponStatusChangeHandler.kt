/*
 * Turns an index picked from a status list into a save of that status for the coupon shown in the
 * overview fragment. The index is mapped through CouponStatusList.statuses, and only ACTIVE and
 * PAUSED lead to any work. Each of those launches a coroutine in the interactor's scope that runs
 * CouponSaveHandler with the coupon id and the OVERVIEW screen.
 */
package coupons2

import actions.CouponSaveHandler
import com.ecwid.android.data.melmevel.objects.DiscountCoupon
import com.ecwid.android.melmevel.discountcoupon.view.DiscountCouponOverviewFragment
import app.melmevel.form.CouponStatusList
import kotlinx.coroutines.launch
import app.couponscreens.CouponScreens

class CouponStatusChangeHandler(
    private val fragment: DiscountCouponOverviewFragment
) : (Int) -> Unit {

    // Applies the status picked from the list to the coupon being shown.
    override fun invoke(selectedIndex: Int) {
        // An index outside the statuses list throws here, before any coupon check.
        val status = CouponStatusList.statuses[selectedIndex]
        val presenter = fragment.presenter
        // With no coupon loaded, the selection is dropped and nothing is launched.
        val coupon = presenter.coupon ?: return
        val interactor = presenter.interactor
        val couponId = coupon.couponId
        val screen = CouponScreens.CouponScreen.OVERVIEW
        // Any status other than ACTIVE or PAUSED falls to the else branch and changes nothing.
        when (status) {
            DiscountCoupon.CouponStatus.ACTIVE ->
                interactor.scope.launch {
                    CouponSaveHandler(
                        DiscountCoupon.CouponStatus.ACTIVE,
                        interactor,
                        couponId,
                        screen,
                    ).handle()
                }

            DiscountCoupon.CouponStatus.PAUSED ->
                interactor.scope.launch {
                    CouponSaveHandler(
                        DiscountCoupon.CouponStatus.PAUSED,
                        interactor,
                        couponId,
                        screen,
                    ).handle()
                }

            else ->
                Unit
        }
    }
}
