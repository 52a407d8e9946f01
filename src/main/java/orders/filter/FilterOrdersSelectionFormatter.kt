/*
 * Carries a display text and whether that entry is checked.
 */
package orders.filter

data class FilterOrdersSelectionFormatter (
        @JvmField val text: String,
        val isChecked: Boolean
)
