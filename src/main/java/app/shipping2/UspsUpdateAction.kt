/*
 * Wraps one USPS shipping option update as a function object: invoking it builds a
 * ShippingMethodApi from the shared Retrofit instance and returns the update Call without
 * executing it.
 */
package app.shipping2

import app.core2.RetrofitHolder
import app.usps.UspsUpdateData
import com.ecwid.android.data.shippingmethods.api.network.objects.ShippingMethodUpdateResponse
import com.ecwid.android.data.shippingmethods.api.network.objects.UspsUpdateRequestData
import retrofit2.Call

class UspsUpdateAction(val shippingOption: UspsUpdateData, val updateRequest: UspsUpdateRequestData) : (() -> Call<ShippingMethodUpdateResponse>) {
    override fun invoke(): Call<ShippingMethodUpdateResponse> {
        // RetrofitHolder.retrofit must be set before invoke, otherwise the !! throws.
        val shippingMethodApi = RetrofitHolder.retrofit!!.create(ShippingMethodApi::class.java)
        return shippingMethodApi.updateShippingOption(uspsShippingOptionId = shippingOption.shippingOptionId, uspsUpdateData = updateRequest)
    }
}
