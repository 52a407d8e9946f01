/*
 * Acts on an existing option value at a known position: reset removes it, and commit replaces it
 * with the edited value. When the option has no product id, both work on its in-memory choices and
 * return the option to the view; otherwise they go through GiftCardRepositoryProvider. Text
 * validation first asks the provider whether removal is allowed.
 */
package productoptions2

import giftcards.GiftCardRepositoryProvider
import optionvalue.OptionView2

class RemoveOptionValueAction(
    view: OptionView2,
    details: ProductOptionValueDetails
) : OptionValueAction(view, details) {

    override fun reset() {
        if (details.optionDetails.hasNoProductId()) {
            val choices = details.getOptionChoices().toMutableList()
            choices.removeAt(details.position)

            val option = details.optionDetails.option
            option.choices = choices

            // Removing the default makes the new first choice the default. For example, removing A
            // from [A, B, C] leaves B as the default, with defaultChoice 0.
            if (details.optionValue.isDefault && choices.isNotEmpty()) {
                option.defaultChoice = 0
                option.choices.first().isDefault = true
            }

            view.finishWithResult(option)
        } else {
            GiftCardRepositoryProvider.removeOptionValue(
                details.optionDetails.productId,
                details.optionDetails.option,
                details.optionValue
            )
        }
    }

    override fun onTextEntered(text: String): Boolean {
        val option = details.optionDetails.option
        // A position past the end returns false with no error shown. minus drops only the first
        // choice equal to the current one.
        val allChoicesButCurrent = option.choices.getOrNull(details.position)?.let {
            option.choices - it
        } ?: return false
        val isDuplicate = allChoicesButCurrent.any { it.text == text }

        // This runs before the text checks, so a blocked removal shows only the variation error.
        if (!GiftCardRepositoryProvider.canRemove(details.optionDetails.position, details.optionDetails.productId)) {
            view.showVariationError()
            return false
        }
        if (isDuplicate) {
            view.showNameDuplicateError()
        } else if (text.isEmpty()) {
            view.showEmptyNameError()
            // Always false here, since text is empty; only the error is shown.
            return (text.length > 0)
        } else {
            return true
        }
        return false
    }

    override fun commit() {
        if (details.optionDetails.hasNoProductId()) {
            val choices = details.getOptionChoices().toMutableList()
            choices.removeAt(details.position)
            // Replacing at the same index keeps the order: position 1 in [A, B, C] gives [A,
            // edited, C].
            choices.add(details.position, details.optionValue)
            details.optionDetails.option.choices = choices
            updateDefaults()
            view.finishWithResult(details.optionDetails.option)
        } else {
            GiftCardRepositoryProvider.putOptionValue(
                details.optionDetails.productId,
                details.optionDetails.position,
                details.optionValue,
                false
            )
        }
    }
}
