package app.product.model

/**
 * The kind of a product option: a known [ProductOptionType], or an [UnknownOptionType] that keeps a name this
 * app does not know.
 */
interface OptionType {
    val description: String

    fun singleSelection(): Boolean

    fun selectionMandatory(): Boolean

    fun apiName(): String

    fun jsonName(): String

    fun realmName(): String

    companion object {
        /** The stored names of the known option types. */
        val realmNames: Map<ProductOptionType, String>
            get() = ProductOptionType.realmNames
    }
}
