package order.editor

/**
 * Comparable representation of OrderItemOption for value equality.
 */
data class ComparableOrderItemOption(
    val name: String,
    val type: String,
    val value: String,
    val values: Set<String>,
    val files: Set<ComparableOrderItemOptionFile>
)
