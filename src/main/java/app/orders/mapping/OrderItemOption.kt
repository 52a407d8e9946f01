package app.orders.mapping

/**
 * An option chosen for an order line: its name, its value as text, its type as the API names it (CHOICE, CHOICES,
 * TEXT, DATE, FILES, SIZE), its attached files, its values (several for CHOICES) and the chosen selections.
 */
data class OrderItemOption(
    val name: String?,
    val value: String?,
    val type: String?,
    val files: OrderItemOptionFiles? = OrderItemOptionFiles(emptyList()),
    val values: List<String>? = null,
    val selections: List<OptionSelection>? = null,
) {
    /** An option is known by its name within its line. */
    val id: String?
        get() = name

    companion object {
        /** The API types whose value is one choice out of a list. */
        @JvmField
        val choiceTypes: Set<String> = setOf("CHOICE", "SIZE")

        /** Every option type that the API and the storage give. */
        @JvmField
        val types: Set<String> = setOf("CHOICE", "CHOICES", "SIZE", "TEXT", "DATE", "FILES")

        @JvmField
        val optionKeys: Set<String> = types
    }
}
