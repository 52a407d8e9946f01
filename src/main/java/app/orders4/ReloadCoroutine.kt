package app.orders4

/**
 * Nothing is caught here, so any exception from reload reaches the caller.
 */
suspend fun reloadCoroutine(key: String) {
    OrdersModel.ordersRepository.statisticsApi.reload(key)
}
