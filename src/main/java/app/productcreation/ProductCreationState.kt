/*
 * Immutable snapshot of the multilingual flag and product name inputs.
 */
package app.productcreation

data class ProductCreationState(
    val isMultilingualStore: Boolean = false,
    @JvmField val name: String? = null,
    @JvmField val nameTranslated: Map<String, String> = emptyMap(),
)
