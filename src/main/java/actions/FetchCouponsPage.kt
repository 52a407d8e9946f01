/*
 * Loads one page of coupons from the repository and hands it to a paging callback on the main
 * thread.
 */
package actions

import app.coupons.DiscountCouponPage
import query.CouponQuery
import app.paging.list.CouponListCallback
import com.ecwid.android.data.melmevel.objects.DiscountCoupon
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FetchCouponsPage(
    private val viewModel: CouponsViewModel,
    private val query: CouponQuery?,
    private val offset: Int,
    private val limit: Int,
    private val callback: CouponListCallback<DiscountCoupon>
) {
	suspend fun run() {
		// A null query searches with null text and syncStarted false.
		val couponsResult = viewModel.couponRepository.searchCoupons(query?.text, offset, limit, query?.syncStarted ?: false)
		// A failed search still produces a page, empty but with the requested offset and limit, so
		// the callback is always answered.
		val couponPage = DiscountCouponPage(
			offset,
			limit,
			couponsResult.getOrElse { emptyList() }
		)

		// Switching to Main keeps onPage on the UI thread whatever dispatcher run was called from.
		withContext(Dispatchers.Main) {
			callback.onPage(couponPage)
		}
	}
}
