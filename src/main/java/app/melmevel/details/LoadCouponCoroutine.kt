/*
 * Fetches the coupon for presenter.couponId and feeds it into presenter.couponState. A first load
 * seeds the state and shows the coupon; a later load only takes over the name and mirrors it into
 * the private note widget.
 */
package app.melmevel.details

import app.bootstrap.SdkBootstrap
import com.ecwid.android.melmevel.details.view.DiscountCouponDetailsFragment
import kotlinx.coroutines.CoroutineScope

class LoadCouponCoroutine(
    private val presenter: DiscountCouponDetailsPresenter,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // getOrNull turns a failed fetch into null, which reaches SdkBootstrap.initialize(); the
        // let block never yields null.
        presenter.settingsRepository.getCoupon(
            couponId = presenter.couponId,
        ).getOrNull()?.let { coupon ->
            presenter.couponState.apply {
                if (this.coupon == null) {
                    this.coupon = coupon
                    previousCoupon = coupon
                    presenter.showCoupon(coupon)
                } else {
                    updateCoupon(
                        update = CouponNameUpdater(coupon.name),
                    )
                    presenter.noteController.apply {
                        (presenter.view as? DiscountCouponDetailsFragment)?.privateNoteWidget?.setText(coupon.name)
                        refreshNoteVisibility()
                    }
                }
            }
        } ?: SdkBootstrap.initialize()
    }
}
