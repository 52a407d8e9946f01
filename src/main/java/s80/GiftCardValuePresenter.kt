package s80

import app.products.events.ProductUpdated
import app.search.FeedbackEvent
import com.ecwid.android.products.model.events.updating.ProductUpdateError
import com.ecwid.android.ui.product.options.optionvalue.giftcard.GiftCardValueFragment
import keyboard.KeyboardUtils
import optionrepository.GiftCardRepositoryProvider
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import productoptions2.ProductOptionValueDetails

/**
 * The gift card value editor's presenter: the value edited (a choice of the option, or a new one) and its saving.
 * A value of a stored option is saved with the product, and the editor closes once the product is updated; the
 * value of an option not stored yet goes back to the option editor at once.
 */
class GiftCardValuePresenter {

    @JvmField
    var view: GiftCardValueFragment? = null

    var valueDetails: ProductOptionValueDetails? = null

    /** The editor's soft keyboard. */
    val keyboard = Keyboard()

    /** True while a choice that the option holds is edited; false for a new value. */
    val isEditing: Boolean
        get() = valueDetails?.let { it.position in it.getOptionChoices().indices } ?: false

    /** Saves the edited choice. */
    fun showEditState() = save()

    /** Adds the new value to the option's choices and saves it. */
    fun showAddState() {
        val details = valueDetails ?: return
        val option = details.optionDetails.option
        if (details.optionValue !in option.choices) option.choices = option.choices + details.optionValue
        save()
    }

    private fun save() {
        val details = valueDetails ?: return
        val fragment = view ?: return
        val value = details.optionValue
        value.priceModifier = fragment.getPriceModifier()
        value.text = value.priceModifier.toBigDecimal().stripTrailingZeros().toPlainString()
        val optionDetails = details.optionDetails
        if (optionDetails.position == -1) {
            fragment.returnResult(optionDetails.option)
        } else {
            fragment.cardWidget?.setProgressVisibility(true)
            GiftCardRepositoryProvider.putOptionValue(optionDetails.productId, optionDetails.position, value, value.isDefault)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onProductUpdated(event: ProductUpdated) {
        val details = valueDetails ?: return
        if (event.productId != details.optionDetails.productId) return
        view?.showMessage(FeedbackEvent.CONFIRM)
        view?.returnResult(details.optionDetails.option)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onProductUpdateError(event: ProductUpdateError) {
        if (event.productId != valueDetails?.optionDetails?.productId) return
        view?.cardWidget?.setProgressVisibility(false)
        view?.showMessage(FeedbackEvent.REJECT)
    }

    inner class Keyboard {
        fun hideKeyboard() {
            view?.let { KeyboardUtils.hideKeyboard(it) }
        }
    }
}
