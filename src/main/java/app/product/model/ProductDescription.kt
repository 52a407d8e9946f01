/*
 * A product's description and its String-keyed translations, both nullable, tied to the product
 * id.
 */
package app.product.model

data class ProductDescription(
    val productId: Long,
    val description: String?,
    val descriptionTranslated: Map<String, String>?
)
