/*
 * Each invoke builds a new, unsent searchProducts Call on the catalog client through apiOf,
 * passing keyword, android and appVersionCode with the sort fixed to NAME_ASC.
 */
package app.zaldenix

import retrofit2.Call

internal class ProductSearchCall(
    private val instance: ProductsNetworkApi,
    private val keyword: String,
    private val android: Int,
    private val appVersionCode: Int,
) : () -> Call<*> {

    override fun invoke(): Call<*> {
        return ProductsNetworkApi.apiOf(instance = instance).searchProducts(
            keyword,
            android,
            appVersionCode,
            "NAME_ASC"
        )
    }
}
