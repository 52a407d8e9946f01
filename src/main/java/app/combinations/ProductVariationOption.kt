package app.combinations

/**
 * One option choice, for example name Size with value M.
 */
data class ProductVariationOption(val name: String, val value: String)
