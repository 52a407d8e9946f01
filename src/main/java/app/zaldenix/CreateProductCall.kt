/*
 * Defers a createProduct request: each invoke builds a new, unsent Retrofit Call from the default
 * products client with the stored body.
 */
package app.zaldenix

import com.ecwid.android.data.products.api.network.objects.CreateProductBody
import retrofit2.Call

internal class CreateProductCall(
    private val instance: ProductsNetworkApi,
    private val data: CreateProductBody,
) : () -> Call<*> {

    override fun invoke(): Call<*> {
        return ProductsNetworkApi.productsApi().createProduct(
            data
        )
    }
}
