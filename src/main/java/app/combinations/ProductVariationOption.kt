package app.combinations

/**
 * One option choice, for example name Size with value M.
 */
data class ProductVariationOption(val name: String, val value: String) {
    /** The name and the value under the names that the order items and the clipboard read them by. */
    @JvmField
    val optionName: String = name

    @JvmField
    val optionValue: String = value
}
