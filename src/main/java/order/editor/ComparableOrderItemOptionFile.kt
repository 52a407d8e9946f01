package order.editor

/**
 * Comparable representation of OrderItemOptionFile for value equality.
 */
data class ComparableOrderItemOptionFile(
    val id: Long,
    val name: String,
    val url: String,
    val size: Long
)
