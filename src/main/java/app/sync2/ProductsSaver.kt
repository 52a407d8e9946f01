/*
 * Saves each page's products straight to the product storage with saveProducts.
 */
package app.sync2

import app.productnetwork.ProductsPage

internal object ProductsSaver : Function1<ProductsPage, Unit> {
    override fun invoke(it: ProductsPage) {
        SyncService.productStorage
            .saveProducts(it.products)
    }
}
