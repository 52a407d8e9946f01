package app.product.model

/**
 * description is nullable, so an edit may carry no description at all.
 */
data class ProductFileEditedData(
    val fileId: Long,
    val description: String?
)
