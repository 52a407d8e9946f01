/*
 * Builds, without sending, the inventory update call for one product from the stored id and
 * quantity body.
 */
package app.zaldenix

import com.ecwid.android.data.products.api.network.objects.UpdateProductQuantityBody

class UpdateProductQuantityAction(
    val owner: ProductsNetworkApi,
    val productId: Long,
    val body: UpdateProductQuantityBody,
) : () -> Any? {

    override fun invoke(): Any? {
        return ProductsNetworkApi.productsApi().updateProductQuantity(productId, body)
    }

}
