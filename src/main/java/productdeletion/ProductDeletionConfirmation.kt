package productdeletion

/** Asks the details screen of the product [productId] to confirm that product's deletion. */
data class ProductDeletionConfirmation(val productId: Long)
