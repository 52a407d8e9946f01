package app.orders.actions

import app.orders.model.PageRequest

class ShippedNotPaidLambda(
    private val repository: OrdersRepository,
    private val pageRequest: PageRequest,
    private val userId: String,
    private val page: Int, private val limit: Int
) : Function0<List<*>> {

    override fun invoke(): List<*> {
        return repository.orderStore
            .queryOrdersPage(pageRequest, userId, page, limit, repository.orderStore::shippedNotPaidQuery)
    }
}
