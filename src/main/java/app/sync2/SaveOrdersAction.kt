package app.sync2

/** Stores a page of synced orders. */
object SaveOrdersAction : (FirstPageFetchLambda.OrdersSyncPage) -> Unit {
    override fun invoke(page: FirstPageFetchLambda.OrdersSyncPage) = SyncService.ordersStorage.insertOrReplaceAll(page.orders)
}
