/*
 * Suspending fetch of one page of deleted coupon ids from the coupons repository fetcher, bounded
 * by the parent's throttled start and end dates. A result of any other type makes the cast throw.
 */
package app.sync2

import melmevel.mapping.CouponSyncRepository.DiscountCouponDeletedIdsSyncPage as DeletedIdsSyncPage

class FetchOrdersCoroutine(private val parent: SyncParams, private val page: Int, private val pageSize: Int) {
    suspend fun run(): DeletedIdsSyncPage {
        val client = SyncService.couponsRepository.fetcher
        val body = client.fetchDeletedIdsPage(parent.throttledStartDate, parent.throttledEndDate, page, pageSize) as DeletedIdsSyncPage
        return body
    }
}
