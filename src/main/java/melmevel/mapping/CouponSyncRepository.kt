/*
 * Keeps a local store of discount coupons in step with a remote coupon API. Single-coupon and
 * search reads go to storage on the realm thread first. The remote paths map each response item to
 * a realm entity, write it with insertOrReplace, then map that same entity back to a
 * DiscountCoupon. getCoupon and searchCoupons wrap errors in Result but rethrow cancellation,
 * while syncCoupon, fetchCoupons and PageFetcher let failures reach the caller. PageFetcher turns
 * date-ranged list and deleted-id responses into Page objects that carry offset, page size and
 * total.
 */
package melmevel.mapping

import paging.Page
import app.core2.CallExecutor
import app.core2.toIntOrZero
import app.melmevel.GetCouponsCall
import app.melmevel.ListCouponsCall
import app.melmevel.SearchCouponsCall
import app.realm2.AppDispatchers
import com.ecwid.android.data.melmevel.api.network.CouponApi
import com.ecwid.android.data.melmevel.api.network.CouponByIdRequest
import com.ecwid.android.data.melmevel.api.network.DiscountCouponsResponse
import com.ecwid.android.data.common.network.DeletedIdsResponse
import com.ecwid.android.data.melmevel.api.storage.DiscountCouponRealmEntity
import com.ecwid.android.data.melmevel.api.storage.DiscountCouponStorage
import com.ecwid.android.data.melmevel.objects.DiscountCoupon
import dates.DateValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import lambdas.CouponByIdLambda
import lambdas.SortedCouponsLambda
import lambdas.SortedCouponsSearchLambda
import java.io.IOException
import java.util.Date
import java.util.concurrent.CancellationException

/**
 * Only runInScope uses scope. Storage and API are shared by the outer methods and by PageFetcher.
 */
class CouponSyncRepository(
    val scope: CoroutineScope,
    val couponStorage: DiscountCouponStorage,
    val couponApi: CouponApi,
) {

    sealed interface CouponResult {
        data class Success(val coupon: DiscountCoupon) : CouponResult
    }

    sealed interface SyncResult {
        data object Success : SyncResult
        data class Error(val error: Throwable) : SyncResult
    }

    /**
     * Failures split into NotFound and Other, and both expose error, so a caller can match on
     * LookupFailure alone to reach the throwable.
     */
    sealed interface LookupResult {
        data class Success(val coupon: DiscountCoupon) : LookupResult

        sealed interface LookupFailure : LookupResult {
            val error: Throwable

            data class NotFound(override val error: Throwable) : LookupFailure
            data class Other(override val error: Throwable) : LookupFailure
        }
    }

    val fetcher = PageFetcher()

    /**
     * Fetches one coupon by id, stores it in place of any older copy, and returns the mapped
     * entity, so the result always matches what was written. Call or storage errors are not caught
     * here.
     */
    suspend fun syncCoupon(couponId: Long): DiscountCoupon {
        val apiItem = CallExecutor.executeCatching(
            CouponByIdRequest(
                api = couponApi, id = couponId
            )
        )
        val entity = DiscountCouponMapper.toRealmEntity(apiItem)
        couponStorage.insertOrReplace3(entity)
        return DiscountCouponMapper.toCoupon(entity)
    }

    suspend fun getCoupon(
        couponId: Long, fetchIfMissing: Boolean = false, onMissing: (() -> Unit)? = null,
    ): Result<DiscountCoupon?> {
        // Checks for cancellation before the realm read starts, so a cancelled caller does no
        // storage work.
        currentCoroutineContext().ensureActive()
        return try {
            val storageResult = AppDispatchers.executeOnRealmThread(CouponByIdLambda(couponStorage, couponId)) as DiscountCouponRealmEntity?
            val resultCoupon = if (storageResult != null || !fetchIfMissing) {
                storageResult?.let(DiscountCouponMapper::toCoupon)
            } else {
                onMissing?.invoke()
                syncCoupon(couponId = couponId)
            }
            currentCoroutineContext().ensureActive()
            Result.success(resultCoupon)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    /**
     * Runs [block] in [scope] and awaits its result.
     */
    suspend fun <T> runInScope(block: suspend () -> T): T =
        scope.async { block() }.await()

    suspend fun searchCoupons(
        query: String?, offset: Int, size: Int, fetchRemote: Boolean
    ): Result<List<DiscountCoupon>> {
        currentCoroutineContext().ensureActive()
        return try {
            // A null or blank query always reads a sorted local page, even when fetchRemote is
            // true; a query of "  " never hits the network. A real query searches locally unless
            // fetchRemote asks for the remote call, which also writes what it returns to storage.
            val resultCoupons = when {
                query.isNullOrBlank() -> AppDispatchers.executeOnRealmThread(
                    SortedCouponsLambda(
                        storage = couponStorage, offset = offset, size = size
                    )
                ).let { DiscountCouponMapper.toCoupons(it as List<DiscountCouponRealmEntity>) }

                !fetchRemote -> AppDispatchers.executeOnRealmThread(
                    SortedCouponsSearchLambda(
                        searchQuery = query, storage = couponStorage, offset = offset, size = size
                    )
                ).let { DiscountCouponMapper.toCoupons(it as List<DiscountCouponRealmEntity>) }

                else -> fetchCoupons(query = query, offset = offset, pageSize = size)
            }
            currentCoroutineContext().ensureActive()
            Result.success(resultCoupons)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    @Throws(IOException::class)
    suspend fun fetchCoupons(query: String, offset: Int, pageSize: Int): List<DiscountCoupon> {
        val summaries = CallExecutor.executeCatching(
            GetCouponsCall(
                api = couponApi, query = query, page = offset, pageSize = pageSize
            )
        ) as DiscountCouponsResponse
        val entities = (summaries.items ?: emptyList())
            .map(DiscountCouponMapper::toRealmEntity)
        couponStorage.insertOrReplaceAll3(entities)
        return DiscountCouponMapper.toCoupons(entities)
    }

    /**
     * Keeps the raw response items, unmapped and unsaved, with the paging numbers taken from the
     * response.
     */
    data class DiscountCouponsSyncPage(
        override val offset: Int, override val pageSize: Int, override val totalSize: Int, val coupons: List<DiscountCouponsResponse.Item>,
    ) : Page

    data class DiscountCouponDeletedIdsSyncPage(
        override val offset: Int, override val pageSize: Int, override val totalSize: Int, val couponDeletedIds: List<Long>,
    ) : Page

    /**
     * An inner class, so it reuses the outer couponApi without its own reference. Neither method
     * writes to storage.
     */
    inner class PageFetcher {

        suspend fun fetchCouponsPage(
            from: Date, to: Date, offset: Int, pageSize: Int
        ): DiscountCouponsSyncPage {
            // Any failure is passed on to the caller, so a failed request is not mistaken for an
            // empty range.
            currentCoroutineContext().ensureActive()
            val response = CallExecutor.executeCatching(
                ListCouponsCall(
                    api = couponApi, from = DateValue.of(from), to = DateValue.of(to), page = offset, pageSize = pageSize
                )
            ).let { it as DiscountCouponsResponse }.also {
                // Checks again after the network call returns, so no page is built for a caller
                // cancelled during the request.
                currentCoroutineContext().ensureActive()
            }
            // The paging numbers come from the response, not from the offset and pageSize
            // arguments. A null items list becomes an empty page.
            return DiscountCouponsSyncPage(
                offset = response.offset.toIntOrZero(),
                pageSize = response.count.toIntOrZero(),
                totalSize = response.total.toIntOrZero(),
                coupons = response.items ?: emptyList(),
            )
        }

        /**
         * Same failure rule as fetchCouponsPage: an error is rethrown to the caller.
         * Only the ids of the returned items are kept.
         */
        suspend fun fetchDeletedIdsPage(
            from: Date, to: Date, offset: Int, pageSize: Int
        ): DiscountCouponDeletedIdsSyncPage {
            currentCoroutineContext().ensureActive()
            val response = CallExecutor.executeCatching(
                SearchCouponsCall(
                    api = couponApi, from = DateValue.of(from), to = DateValue.of(to), page = offset, pageSize = pageSize
                )
            ).let { it as DeletedIdsResponse }.also {
                currentCoroutineContext().ensureActive()
            }
            // Same shape as the coupons page, but only ids are carried forward for the caller to
            // remove.
            return DiscountCouponDeletedIdsSyncPage(
                offset = response.offset.toIntOrZero(),
                pageSize = response.count.toIntOrZero(),
                totalSize = response.total.toIntOrZero(),
                couponDeletedIds = response.items.map { it.id },
            )
        }
    }

}
