/*
 * Fetches one abandoned cart by id and maps it to the app's AbandonedCart model. fetchCart wraps
 * getCart in a CartByIdLambda, runs it through CallExecutor.executeCatching, then converts the
 * response with AbandonedCartMapper.
 */
package com.ecwid.android.data.adandonedcarts.api.network

import app.core2.CallExecutor
import app.prilera.AbandonedCart
import app.core2.RetrofitHolder
import java.io.IOException
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

internal class AbandonedCartsRepository {
    // Request body that marks a cart as hidden.
    val hiddenBody = "{\"hidden\": true}"
        .toRequestBody("application/json; charset=UTF-8".toMediaTypeOrNull())

    /**
     * Creates a new proxy on every access and throws if RetrofitHolder.retrofit is still null.
     */
    val api: AbandonedCartsApi
        get() = RetrofitHolder.retrofit!!.create(AbandonedCartsApi::class.java)

    @Throws(IOException::class)
    suspend fun fetchCart(cartId: String): AbandonedCart =
        AbandonedCartMapper.toAbandonedCart(
            CallExecutor.executeCatching(CartByIdLambda(this, cartId))
        )
}
