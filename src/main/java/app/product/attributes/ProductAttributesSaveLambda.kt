/*
 * Callback that tells the attributes view model to save its changes when invoked.
 */
package app.product.attributes

import com.ecwid.android.ui.product.attributes.view.ProductAttributesFragment

internal class ProductAttributesSaveLambda(private val fragment: ProductAttributesFragment) : () -> Unit {

    override fun invoke() {
        fragment.viewModel.saveChanges()
    }
}
