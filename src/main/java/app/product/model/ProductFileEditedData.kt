/*
 * Carries a new description, possibly null, for the file with fileId.
 */
package app.product.model

data class ProductFileEditedData(
    @JvmField val fileId: Long,
    @JvmField val description: String?
)
