/*
 * Each invoke builds a new, unsent updateProductCategories Call on the default products client,
 * sending formBody for itemId.
 */
package app.zaldenix

import com.ecwid.android.data.products.api.network.objects.UpdateProductCategoriesBody
import retrofit2.Call

internal class UpdateCategoriesCall(
    private val instance: ProductsNetworkApi,
    private val itemId: Long,
    private val formBody: UpdateProductCategoriesBody,
) : () -> Call<*> {

    override fun invoke(): Call<*> {
        return ProductsNetworkApi.productsApi().updateProductCategories(
            itemId,
            formBody
        )
    }
}
