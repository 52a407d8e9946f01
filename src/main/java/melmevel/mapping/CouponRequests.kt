package melmevel.mapping

import app.core2.CallExecutor
import app.melmevel.CreateCouponCall
import app.melmevel.DeleteCouponCall
import app.melmevel.UpdateCouponCall
import com.ecwid.android.data.melmevel.api.network.CreateDiscountCouponRequestBody
import com.ecwid.android.data.melmevel.objects.DiscountCouponCreationData
import com.ecwid.android.data.melmevel.objects.DiscountCouponUpdateData
import com.ecwid.android.retrofit.RetrofitError
import dates.DateValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

/**
 * Sends [updateData] for the coupon to the server, then fetches and stores the coupon as it now stands. A failure
 * of either step is the lookup's failure.
 */
class CouponUpdateBlock(
    private val updateData: DiscountCouponUpdateData,
    private val repository: CouponSyncRepository,
    private val couponId: Long,
) : suspend () -> CouponSyncRepository.LookupResult {
    override suspend fun invoke(): CouponSyncRepository.LookupResult = try {
        withContext(Dispatchers.IO) {
            CallExecutor.execute(UpdateCouponCall(repository.couponApi, couponId, DiscountCouponMapper.toRequestBody(updateData)))
        }
        CouponSyncRepository.LookupResult.Success(repository.syncCoupon(couponId))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        CouponSyncRepository.LookupResult.LookupFailure.Other(e)
    }
}

/** Deletes the coupon on the server, then from the local store. */
class GetCouponRequest(
    private val repository: CouponSyncRepository,
    private val couponId: Long,
) : suspend () -> CouponSyncRepository.SyncResult {
    override suspend fun invoke(): CouponSyncRepository.SyncResult = try {
        withContext(Dispatchers.IO) {
            CallExecutor.execute(DeleteCouponCall(repository.couponApi, couponId))
        }
        repository.couponStorage.deleteCouponById(couponId)
        CouponSyncRepository.SyncResult.Success
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        CouponSyncRepository.SyncResult.Error(e)
    }
}

/**
 * Creates the coupon on the server and stores it as the server gives it back. A code that another coupon has
 * already (HTTP 409) is a conflict.
 */
class CreateCouponRequest(
    private val couponData: DiscountCouponCreationData,
    private val repository: CouponSyncRepository,
) : suspend () -> CouponSyncRepository.CouponResult {
    override suspend fun invoke(): CouponSyncRepository.CouponResult = try {
        val body = CreateDiscountCouponRequestBody(
            code = couponData.code,
            discountType = DiscountCouponMapper.discountTypeNames[couponData.discountType],
            discount = couponData.discount,
            launchDate = DateValue.fromDate(couponData.launchDate).toString(),
        )
        val created = withContext(Dispatchers.IO) {
            CallExecutor.execute(CreateCouponCall(repository.couponApi, body))
        }
        // The server answers with the new coupon's id.
        val couponId = ((created as Map<*, *>)["id"] as Number).toLong()
        CouponSyncRepository.CouponResult.Success(repository.syncCoupon(couponId))
    } catch (e: CancellationException) {
        throw e
    } catch (e: RetrofitError) {
        if (e.getStatusCode() == 409) ConflictResult else ErrorResult(e)
    } catch (e: Throwable) {
        ErrorResult(e)
    }
}
