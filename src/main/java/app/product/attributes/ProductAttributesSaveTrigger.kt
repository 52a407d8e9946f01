/*
 * Callback that asks the attributes fragment to save and close when invoked.
 */
package app.product.attributes

import com.ecwid.android.ui.product.attributes.view.ProductAttributesFragment

internal class ProductAttributesSaveTrigger(private val fragment: ProductAttributesFragment) : () -> Unit {

    override fun invoke() {
        fragment.saveAndClose()
    }
}
