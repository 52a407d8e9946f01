/*
 * Reports a received product to ProductsModel.postProductUpdated, reusing the ProductEditedData
 * captured at creation rather than building a new one.
 */
package app.product.sync

import com.ecwid.android.data.products.objects.Product
import com.ecwid.android.data.products.objects.ProductEditedData

class ProductObjectLambda(val productId: Long, val editedData: ProductEditedData) : Function1<Product, Unit> {
    override operator fun invoke(product: Product) {
        ProductsModel.postProductUpdated(productId, product, editedData)
    }

}
