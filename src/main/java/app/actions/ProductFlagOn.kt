/*
 * Given a product, sends an edit carrying only enabled = true for that product's id through the
 * presenter's sync manager.
 */
package app.actions

import app.categories.list.CategoriesWithProductsPresenter
import com.ecwid.android.data.products.objects.Product
import com.ecwid.android.data.products.objects.ProductEditedData

class ProductFlagOn(
    private val presenter: CategoriesWithProductsPresenter,
) : (Product) -> Unit {
    override fun invoke(p1: Product) {
        val data = ProductEditedData(enabled = true)
        presenter.syncManager.updateProduct(p1.productId, data)
    }
}
