/*
 * Turns a typed attribute value into a ChangeAttributeField action on the fragment's view model,
 * tagged as the Value field, and dispatches it.
 */
package app.product.attributes

import app.productattributes.AttributeField
import app.productattributes.ChangeAttributeField
import com.ecwid.android.ui.product.attributes.view.ProductAttributesFragment

class AttributeValueChangeHandler(private val fragment: ProductAttributesFragment) : (String) -> Unit {

    override fun invoke(value: String) {
        fragment.viewModel.run {
            dispatch(ChangeAttributeField(this, value, AttributeField.Value))
        }
    }
}
