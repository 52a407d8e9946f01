/*
 * Shows cached coupon details at once, then fetches the coupon again, refreshes the cache and
 * posts the total-used result.
 */
package actions

import app.coupon.CouponSyncRequiresNetwork
import app.coupons.DiscountCouponDetails

class RefreshCouponTask(
	private val viewModel: CouponsViewModel,
	private val couponId: Long) {

	suspend fun run() {
		viewModel.couponDetailsCache.get(couponId)?.let {
			viewModel.postEvent(DiscountCouponDetails(it.coupon.couponId, it.coupon, it.totalUsed))
		}

		// The lambda posts a network-required event; a failed fetch still calls loadTotalUsed,
		// with a null coupon.
		viewModel.couponRepository.getCoupon(couponId, true) {
			viewModel.postEvent(CouponSyncRequiresNetwork(couponId))
		}.getOrNull().let { coupon ->
			val totalUsed = viewModel.loadTotalUsed(couponId, coupon)
			val details = coupon?.let { CouponDetailsState(it) }
			// Only a fetched coupon replaces the cache entry, so a failed refresh keeps the old
			// details.
			if(details != null) {
				viewModel.couponDetailsCache.put(couponId, details)
			}
			viewModel.postEvent(totalUsed)
		}
	}
}
