/*
 * Handles a type picked at a list position: outside edit mode, it picks the allowed-type list for
 * the loaded option's current type and sets the option's type to that list's entry.
 */
package app.productoptions.view

import app.product.model.ProductOptionType
import com.ecwid.android.ui.product.options.option.view.ProductOptionDetailsFragment
import constants.OptionValueConstants

class OptionTypeSelectedAction(val fragment: ProductOptionDetailsFragment) : Function1<Int, Unit> {
    override fun invoke(position: Int) {
        val presenter =
            fragment.presenter
        if (!presenter.canEdit()) {
            val optionType2 =
                presenter.interactor?.state?.option?.type
            // For example, a CHECKBOX option uses checkboxTypes, so position 0 sets its first
            // entry; a null option falls to otherTypes.
            val type: List<ProductOptionType> = if (optionType2 == ProductOptionType.SIZE || optionType2 == ProductOptionType.SELECT || optionType2 == ProductOptionType.RADIO) {
                OptionValueConstants.choiceTypes
            } else if (optionType2 == ProductOptionType.CHECKBOX) {
                OptionValueConstants.checkboxTypes
            } else if (optionType2 == ProductOptionType.FILES) {
                OptionValueConstants.fileTypes
            } else if (optionType2 == ProductOptionType.TEXTFIELD || optionType2 == ProductOptionType.TEXTAREA) {
                OptionValueConstants.textTypes
            } else {
                OptionValueConstants.otherTypes
            }

            val option =
                presenter.interactor?.state?.option
            // Skipped, right side included, when no option is loaded; otherwise position must be a
            // valid index in the chosen list.
            option?.type = type[position]
        }
    }
}
