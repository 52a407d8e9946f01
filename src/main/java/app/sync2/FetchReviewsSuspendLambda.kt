/*
 * Suspends while fetching one coupon page for the request's throttled date window, at the given
 * offset and limit.
 */
package app.sync2

class FetchReviewsSuspendLambda(private val request: SyncParams, private val offset: Int, private val limit: Int) {
    suspend operator fun invoke() = SyncService.couponsRepository.fetcher.fetchCouponsPage(
        request.throttledStartDate,
        request.throttledEndDate,
        offset,
        limit
    )
}
