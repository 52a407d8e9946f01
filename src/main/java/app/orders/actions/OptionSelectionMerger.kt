/*
 * Folds a list of option choices into an order item one choice at a time. Each pass merges the
 * choice into the item's selected options, then reprices the item through ProductPricing before
 * the next choice reads it. The state is carried in a local variable, so later choices see the
 * selections and prices left by earlier ones. Events are built only after every choice is applied,
 * and each event carries the same final state, not the state right after its own choice.
 */
package app.orders.actions

import app.orders.mapping.OptionSelection
import app.orders.mapping.OrderItemOption
import app.orders.mapping.OrderItemState
import app.orders.mapping.OrderLabel
import app.pricing3.ProductPricing
import app.product.model.ProductOptionType
import orderevents.OrderStatusChangedEvent

/** Applies each option choice in turn to the item state, recomputing the option prices after
 * every choice, and pairs the resulting state with each choice. */
class OptionSelectionMerger(
    private val state: OrderItemState,
    private val labels: List<OrderLabel>,
    private val repository: OrdersRepository,
) : () -> List<OrderStatusChangedEvent> {
    override fun invoke(): List<OrderStatusChangedEvent> {
        val selected = labels
        var current = state
        // Choices are applied in list order, and a later choice for the same option id builds on
        // what an earlier one left.
        for (choice in selected) {
            val product = current.product
            val options = current.item.selectedOptions.options
            val existingOption = options.find { it.id == choice.id }
            var existingFiles: List<OptionSelection> = existingOption?.selections.orEmpty()
            val choice2: OptionSelection? = choice.selection
            val accumulatedFiles: List<OptionSelection>? = if (choice2 != null) {
                if (choice.isSelected) {
                    // A single-selection type replaces the list: existing [a] with chosen b gives
                    // [b]. Otherwise b is appended, giving [a, b], and a value already present is
                    // not removed first.
                    existingFiles = if (choice.type.singleSelection()) listOf(choice2) else existingFiles + choice2
                } else if (!choice.type.selectionMandatory()) {
                    // Throws when the deselected value is not among the current selections.
                    existingFiles = existingFiles - existingFiles.first { it.id == choice2.id }
                }
                // A choice with no selection yields null rather than an empty list, so that
                // option's selections become null.
                existingFiles.sortedWith(ItemComparator<OptionSelection>())
            } else {
                null
            }
            // For list-style types the text is the selection ids, sorted and joined: ids b and a
            // give "a, b". Null selections give null text.
            val resolvedText: String? = when (choice.type) {
                ProductOptionType.RADIO, ProductOptionType.SELECT, ProductOptionType.CHECKBOX, ProductOptionType.SIZE -> accumulatedFiles
                    ?.mapNotNull { it.id }
                    ?.sorted()
                    ?.joinToString(", ", "", "")
                else -> choice.text
            }
            val updatedOptions: List<OrderItemOption> = when (existingOption) {
                // A new option takes its type from the choice's API name. An existing one keeps its
                // type, files and values.
                null -> options.plus(OrderItemOption(choice.id, resolvedText, choice.type.apiName(), selections = accumulatedFiles))
                else -> {
                    val option = OrderItemOption(existingOption.id, resolvedText, existingOption.type, existingOption.files, existingOption.values, accumulatedFiles)
                    val mutable = options.toMutableList()
                    val i = mutable.indexOfFirst { it.id == existingOption.id }
                    if (i != -1) mutable.set(i, option)
                    mutable.toList()
                }
            }
            val item = current.item
            val taxIncluded = repository.sessionStore.isPreordersEnabled
            val item2 = ProductPricing.applyOptionPrices(item, product, updatedOptions, taxIncluded, 0L)
            current = current.copy(item = item2)
        }
        val state2 = current
        return selected.map { choice ->
            OrderStatusChangedEvent(state2, choice)
        }
    }
}
