/*
 * Each invoke builds a new, unsent updateProductCompareToPrice Call for serial, sending the help
 * body.
 */
package app.zaldenix

import app.core2.RetrofitHolder
import com.ecwid.android.data.products.api.network.objects.UpdateProductCompareToPrice
import retrofit2.Call

internal class UpdateComparePriceCall(
    private val instance: ProductsNetworkApi,
    private val serial: Long,
    private val help: UpdateProductCompareToPrice,
) : () -> Call<*> {

    override fun invoke(): Call<*> {
        // Uses priceRetrofit, which no ProductsNetworkApi companion method returns, so changing
        // those clients does not change where this request goes.
        val __response =  RetrofitHolder.priceRetrofit.create(ProductApi::class.java).updateProductCompareToPrice(
            serial,
            help
        )
        return  __response
    }
}
