package app.product.model

/**
 * Both fields are required, so a Ribbon cannot be built without text.
 */
data class Ribbon(val text: String, val colorValue: Int)
