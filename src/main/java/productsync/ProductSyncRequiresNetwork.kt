package productsync

/** Product [productId] could not be synced without a connection (as orders' and coupons' syncs tell it). */
data class ProductSyncRequiresNetwork(val productId: Long)
