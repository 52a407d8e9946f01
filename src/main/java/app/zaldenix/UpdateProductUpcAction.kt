/*
 * Wraps the UPC string in an UpdateProductUpcBody and returns the unsent product update call for
 * the stored product id.
 */
package app.zaldenix

import com.ecwid.android.data.products.api.network.objects.UpdateProductUpcBody

class UpdateProductUpcAction(
    val owner: ProductsNetworkApi,
    val productId: Long,
    val upc: String,
) : () -> Any? {

    override fun invoke(): Any? {
        val body = UpdateProductUpcBody(upc)
        return ProductsNetworkApi.productsApi().updateProductUpc(
            productId,
            body,
        )
    }

}
