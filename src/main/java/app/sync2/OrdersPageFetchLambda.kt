/*
 * Lists one page of orders for the request's throttled date window, at the offset and limit the
 * caller passes.
 */
package app.sync2

class OrdersPageFetchLambda(private val request: SyncParams) {
    operator fun invoke(offset: Int, limit: Int) = SyncService.ordersNetworkApi.listOrders(
        request.throttledStartDate,
        request.throttledEndDate,
        offset,
        limit
    )
}
