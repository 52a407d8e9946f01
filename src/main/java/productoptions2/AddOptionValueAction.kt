/*
 * Adds a new value to a product option. On commit, an option without a product id gets the value
 * appended to its in-memory choices and is returned to the view. Otherwise the value goes to
 * GiftCardRepositoryProvider. reset calls exit on an AnalyticsTracker resolved from Koin's global
 * context.
 */
package productoptions2

import app.api.AnalyticsTracker
import di.KoinExtensions
import giftcards.GiftCardRepositoryProvider
import optionvalue.OptionView2
import org.koin.core.context.GlobalContext

class AddOptionValueAction(
    view: OptionView2,
    details: ProductOptionValueDetails
) : OptionValueAction(view, details) {

    val repository: AnalyticsTracker =
        KoinExtensions.getKoin(GlobalContext).get(AnalyticsTracker::class, null, null)

    override fun reset() {
        repository.exit()
    }

    override fun onTextEntered(text: String): Boolean {
        // The duplicate check comes first, so empty text that matches an existing empty choice
        // shows the duplicate error.
        if (details.getOptionChoices().any { it.text == text }) {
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
            // The first value added to an empty, optional option becomes its default.
            if (choices.isEmpty() && !details.optionDetails.option.required) {
                details.optionValue.isDefault = true
            }
            choices.add(details.optionValue)
            details.optionDetails.option.choices = choices
            // When the new value is the default, updateDefaults clears isDefault on every other
            // choice.
            updateDefaults()
            view.finishWithResult(details.optionDetails.option)
        } else {
            GiftCardRepositoryProvider.updateOptionValue(
                details.optionDetails.productId,
                details.optionDetails.position,
                details.optionValue,
                false
            )
        }
    }
}
