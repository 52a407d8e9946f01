/*
 * Product type with its attributes; the empty companion gives extensions a receiver.
 */
package app.producttype

data class ProductType(
    val productTypeId: Long,
    val name: String,
    val googleTaxonomy: String?,
    val attributes: List<ProductTypeAttribute>
) {
    companion object
}
