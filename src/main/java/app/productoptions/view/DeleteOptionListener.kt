package app.productoptions.view

import app.product.sync.ProductsModel
import com.ecwid.android.data.products.objects.ProductEditedData
import com.ecwid.android.ui.product.options.option.view.ProductOptionDetailsFragment
import optionrepository.GiftCardRepositoryProvider

/**
 * The confirmed delete of the option that the screen shows: the product is saved without it and the screen closes.
 * An option that is not stored yet (position -1) is only left.
 */
class DeleteOptionListener(private val fragment: ProductOptionDetailsFragment) : () -> Unit {

    override fun invoke() {
        val productId = fragment.getOptionId()
        val position = fragment.presenter.productOptionPosition
        val options = GiftCardRepositoryProvider.getOptions(productId).orEmpty()
        if (position in options.indices) {
            ProductsModel.updateProduct(productId, ProductEditedData(options = options.filterIndexed { i, _ -> i != position }))
        }
        navigation.Navigator.back()
    }
}
