package app.orders.actions

import app.orders.search.OrdersSearchResult

class GetOrderSummaryAction(private val repository: OrdersRepository, private val orderId: Long,
                            private val page: Int, private val pageSize: Int) : Function0<OrdersSearchResult> {
    override fun invoke(): OrdersSearchResult {
        // The orderId is passed as customerId; paging uses page and pageSize rather than an
        // offset.
        return repository.orderStore.queryByCustomerId(
                customerId = orderId,
                page = page,
                pageSize = pageSize
        )
    }

}
