package app.melmevel.details

import com.ecwid.android.data.melmevel.objects.DiscountCoupon

/**
 * Holds the edited coupon plus the previousCoupon baseline it is compared against.
 */
class CouponPresenterState {
    var coupon: DiscountCoupon? = null

    var previousCoupon: DiscountCoupon? = null

    var refreshAction: ViewRefreshLambda? = null

    fun updateCoupon(
        update: (DiscountCoupon) -> DiscountCoupon,
    ) {
        // Before the first load, coupon is null, so the update is dropped and no refresh fires.
        coupon = coupon?.let(update) ?: return
        refreshAction?.invoke()
    }

    override fun toString(): String = "PresenterState{discountCoupon=$coupon}"

    companion object {
        // Returns the value pulled from coupon, or null when it is null or equal to the previous coupon's value.
        fun <T> resolveChange(
            coupon: DiscountCoupon,
            previousCoupon: DiscountCoupon?,
            pull: (DiscountCoupon) -> T?,
        ): T? {
            val value = pull(coupon) ?: return null
            // A discount of 5 against a previous 5 gives null; 5 against 3 gives 5.
            return value.takeIf { it != previousCoupon?.let(pull) }
        }
    }
}
