/*
 * Share action for a product: when its taxable flag is set and the presenter's view exposes a
 * fragment manager, shows a sharing dialog in simple mode for that product's id; otherwise shows a
 * share-disabled message.
 */
package app.actions

import app.categories.list.CategoriesWithProductsPresenter
import app.resources.StringResources
import app.ui.window.UiMessages
import com.ecwid.android.data.products.objects.Product
import com.ecwid.android.ui.product.sharing.view.ProductsSharingDialogFragment

class ProductShareFunction(
    private val presenter: CategoriesWithProductsPresenter,
) : (Product) -> Unit {
    override fun invoke(
        p1: Product
    ) {
        if (p1.taxable) {
            presenter.view
                ?.fragmentManager
                ?.let { manager ->
                    ProductsSharingDialogFragment().apply {
                        productIdArg = p1.productId
                        simpleModeArg = true
                        show(manager, tag)
                    }
                }
        } else if (presenter.view != null) {
            // The message appears only while a view is attached; the taxable path is likewise
            // silent when the view or its fragment manager is null.
            UiMessages.showMessage(StringResources.product_share_disabled)
        }
    }
}
