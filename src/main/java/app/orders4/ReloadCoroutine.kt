package app.orders4

/**
 * Reloads the order [key] from the server into the store.
 * Nothing is caught here, so any exception from reload reaches the caller.
 */
suspend fun reloadCoroutine(key: String) {
    OrdersModel.ordersRepository.syncOrder(key)
}
