package productcopy

/** A copy of the product [productId] is being made; its details screen shows progress until it is done. */
data class ProductCopyStarted(val productId: Long)
