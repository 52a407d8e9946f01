/*
 * Wraps the placeCart request for one cart as a function; each invoke builds a new Call, which the
 * caller still executes.
 */
package com.ecwid.android.data.adandonedcarts.api.network

import retrofit2.Call

internal class CartPlaceLambda(
    private val repository: AbandonedCartsRepository,
    private val cartId: String,
) : () -> Call<AbandonedCartsResponse.CreateStatus> {
    override fun invoke(): Call<AbandonedCartsResponse.CreateStatus> {
        return repository.api.placeCart(cartId)
    }
}
