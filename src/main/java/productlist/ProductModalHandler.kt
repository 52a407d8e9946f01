/*
 * A product callback that stores the product in ProductsModel and then posts a variations list
 * screen for its id on the modal navigator, not the default one.
 */
package productlist

import app.api.AnalyticsTracker
import app.modal2.NavigatorType
import app.product.sync.ProductsModel
import app.screens.VariationsListScreen
import com.ecwid.android.data.products.objects.Product
import products.list.callbacks.ProductsListPresenter

class ProductModalHandler(
    private val presenter: ProductsListPresenter
) : ((Product) -> Unit) {

    override fun invoke(product: Product) {
        ProductsModel.storeProductDetails(product)
        AnalyticsTracker
            .forNavigator(NavigatorType.MODAL)
            .post(
                VariationsListScreen(product.productId)
            )
    }
}
