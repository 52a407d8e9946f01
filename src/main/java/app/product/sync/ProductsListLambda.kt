package app.product.sync

import app.products.events.ProductFileDeletedEvent
import app.products.events.ProductUpdated
import com.ecwid.android.data.products.objects.Product
import com.ecwid.android.data.products.objects.ProductEditedData

internal fun ProductsListLambda(productId: Long, fileId: Long): (Product) -> Unit = { product: Product ->
    ProductsModel.apply {
        // Posts the file deletion first, then a sticky update whose edited data holds only the files.
        postEvent(ProductFileDeletedEvent(productId, fileId))
        postStickyEvent(ProductUpdated(productId, product, ProductEditedData(files=product.images)))
    }
}
