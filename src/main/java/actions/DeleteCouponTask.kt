/*
 * Runs one coupon request through the view model's repository and turns the resulting SyncResult
 * into a success or failure event carrying couponId.
 */
package actions

import app.coupon4.DeleteFailed
import app.coupon4.DeleteSucceeded
import melmevel.mapping.CouponSyncRepository.SyncResult as DeleteResult
import melmevel.mapping.GetCouponRequest

class DeleteCouponTask(
	private val viewModel: CouponsViewModel,
	private val couponId: Long) {
	suspend fun run() {
		// Success is matched by equality and Error by type; any other result posts no event.
		when(val result = viewModel.couponRepository.runInScope(GetCouponRequest(viewModel.couponRepository, couponId))) {
			DeleteResult.Success -> {
				viewModel.postEvent(DeleteSucceeded(couponId))
			}

			is DeleteResult.Error -> {
				viewModel.postEvent(DeleteFailed(couponId, result.error))
			}

			else -> {}
		}
	}
}
