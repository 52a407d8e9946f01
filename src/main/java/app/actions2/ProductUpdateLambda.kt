/*
 * Posts a ProductFileUploadedEvent for the product. It then passes c_2.b().h a ProductUpdated
 * built from the constructor value, the product, and its images as edited files.
 */
package app.actions2

import app.products.events.ProductUpdated
import app.upload.events.ProductFileUploadedEvent
import com.ecwid.android.data.products.objects.Product
import com.ecwid.android.data.products.objects.ProductEditedData
import um0.c_2

class ProductUpdateLambda(private val value: Long) : Function1<Product, Unit> {
    override fun invoke(product: Product) {
        EventPoster.post(ProductFileUploadedEvent(product))
        val events = product.images
        c_2.b().h(ProductUpdated(value, product, ProductEditedData(files = events)))
    }
}
