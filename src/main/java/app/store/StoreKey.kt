package app.store

/** Names the store whose stored data is opened (StoreStorage.open). */
data class StoreKey(val storeId: Long)
