/*
 * Holds one custom surcharge of an order, every field nullable.
 */
package app.orders.model

data class CustomSurcharge(
    val id: String?,
    val value: Double?,
    val type: String?,
    val total: Double?,
    val description: String?,
    val descriptionTranslated: String?,
    /**
     * Is tax applicable
     */
    val taxable: Boolean?
) {
    /**
     * True only when all six fields except taxable are non-null.
     */
    val isComplete
        get() = listOf(id, value, type, total, description, descriptionTranslated).all { it != null }
}
