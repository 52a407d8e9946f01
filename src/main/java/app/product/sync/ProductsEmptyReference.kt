package app.product.sync

import app.time.ProductCreatedEvent
import com.ecwid.android.data.products.objects.Product

internal val ProductsEmptyReference: (Product) -> Unit = { it: Product ->
    ProductsModel.apply {
        analytics.apply {
            // A created product means the list is not empty; save that before notifying.
            saveBoolean("is_products_list_empty", false)
            onPropertyChanged(this::isProductsListEmpty)
        }
        postStickyEvent(ProductCreatedEvent(it))
    }
}
