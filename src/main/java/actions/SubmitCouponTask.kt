/*
 * Creates a coupon through the repository and reports the outcome: the new coupon id on success,
 * or otherwise an error event tagged with a sync-result code.
 */
package actions

import app.discount.DiscountCouponDeleteError
import app.discount.DiscountCouponId
import app.melmevel.SyncResult
import com.ecwid.android.data.melmevel.objects.DiscountCouponCreationData
import melmevel.mapping.ConflictResult
import melmevel.mapping.CouponSyncRepository.CouponResult
import melmevel.mapping.CreateCouponRequest
import melmevel.mapping.ErrorResult

class SubmitCouponTask(private val viewModel: CouponsViewModel, private val couponData: DiscountCouponCreationData) {
	suspend fun run() {
		val repository = viewModel.couponRepository
		when(val result = repository.runInScope(CreateCouponRequest(couponData, repository))) {
			is CouponResult.Success -> {
				viewModel.postEvent(DiscountCouponId(result.coupon.couponId))
			}

			is ConflictResult -> {
				// A conflict carries no error object, so null is passed with CONFLICT.
				viewModel.postEvent(DiscountCouponDeleteError(null, SyncResult.CONFLICT))
			}

			is ErrorResult -> {
				// Other errors keep their error but are tagged UNKNOWN; a result matching no
				// branch posts nothing.
				viewModel.postEvent(DiscountCouponDeleteError(result.error, SyncResult.UNKNOWN))
			}
		}
	}
}
