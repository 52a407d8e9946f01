/*
 * An immutable value pairing a shipping option id with an availability flag.
 */
package app.usps

data class UspsUpdateData(
    val shippingOptionId: String,
    val available: Boolean
)
