package app.sync2

object StoreProvider : () -> Any? {

    /**
     * Loads the date that LocalDataClearer saves for the products sync.
     */
    override fun invoke(): Any? = SyncService.dispatcher.products.getValue()
}
