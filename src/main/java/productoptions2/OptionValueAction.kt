/*
 * Base for editing one option value. When that value is the default, updateDefaults marks every
 * other choice as not default.
 */
package productoptions2

import optionvalue.OptionView2

abstract class OptionValueAction(
    val view: OptionView2,
    var details: ProductOptionValueDetails
) {

    abstract fun commit()

    abstract fun reset()

    abstract fun onTextEntered(text: String): Boolean

    fun updateDefaults() {
        if (details.optionValue.isDefault) {
            details.getOptionChoices().forEach {
                it.isDefault = it == details.optionValue
            }
        }
    }
}
