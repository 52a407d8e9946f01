package app.sync2

object ServicesHolderLambda : Function0<Any> {
    override fun invoke(): Any {
        // Loads the holder again on every call; nothing here caches it.
        val syncStoreServiceHolder = SyncService.dispatcher.customers.getValue()
        return syncStoreServiceHolder
    }
}
