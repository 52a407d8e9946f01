package app.product.sync

import app.time.ProductCreatedEvent
import com.ecwid.android.data.products.objects.Product

internal val ProductsEmptyReference: (Product) -> Unit = { it: Product ->
    ProductsModel.apply {
        // A created product means the list is not empty; save that (which also reports the change)
        // before notifying.
        setupStateStore.isProductsListEmpty = false
        postStickyEvent(ProductCreatedEvent(it))
    }
}
