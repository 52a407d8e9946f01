/*
 * Saves the category list linked to a coupon: the ids go into an update payload, a
 * CouponUpdateBlock runs through the view model's coupon repository, and the outcome is posted
 * back on the view model as a saved or error event.
 */
package actions

import com.ecwid.android.data.melmevel.objects.DiscountCouponUpdateData
import melmevel.events.CouponListSaveError
import melmevel.events.CouponListSaved
import melmevel.mapping.CouponSyncRepository
import melmevel.mapping.CouponUpdateBlock

class CouponListSaver(
    private val couponCategories: ArrayList<Long>,
    private val repository: CouponsViewModel,
    private val couponId: Long,
) {
    suspend fun save() {
        val updateData = DiscountCouponUpdateData(
            relatedCategoryIds = couponCategories.toList(),
        )
        // The same couponRepository both runs the block and is passed into it.
        val result = repository.couponRepository.runInScope(
            CouponUpdateBlock(
                updateData = updateData,
                repository = repository.couponRepository,
                couponId = couponId,
            ),
        )
        // On success the event carries the original list, not the copy sent in updateData.
        when (result) {
            is CouponSyncRepository.LookupResult.Success ->
                repository.postEvent(CouponListSaved(couponId, couponCategories))

            is CouponSyncRepository.LookupResult.LookupFailure ->
                repository.postEvent(CouponListSaveError(couponId, result.error))
        }
    }
}
