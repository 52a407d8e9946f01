package app.product.model

/**
 * An option type whose name matches no [ProductOptionType]. The raw name is kept and written back unchanged;
 * such an option takes any number of values and none is required.
 */
data class UnknownOptionType(val name: String) : OptionType {
    override val description: String
        get() = name

    override fun singleSelection(): Boolean = false

    override fun selectionMandatory(): Boolean = false

    override fun apiName(): String = name

    override fun jsonName(): String = name

    override fun realmName(): String = name
}
