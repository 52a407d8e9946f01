/*
 * One attribute of a product type, with a map of translated names.
 */
package app.producttype

data class ProductTypeAttribute(
    val id: Long,
    val name: String,
    val nameTranslated: Map<String, String>,
    val type: String,
    val show: String
)
