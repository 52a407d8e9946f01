/*
 * Line item with nullable fields that default to an empty name, quantity 1 and price 0.0.
 */
package app.orders4

data class CustomItem(
    val name: String? = "",
    val quantity: Long? = 1L,
    val price: Double? = 0.0
)
