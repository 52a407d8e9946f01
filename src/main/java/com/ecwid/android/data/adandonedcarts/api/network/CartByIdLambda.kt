/*
 * Wraps the getCart request for one id as a function; each invoke reads repository.api again and
 * returns a fresh Call.
 */
package com.ecwid.android.data.adandonedcarts.api.network

import retrofit2.Call

internal class CartByIdLambda(
    private val repository: AbandonedCartsRepository,
    private val cartId: String,
) : () -> Call<AbandonedCartsResponse.OrderEntry> {
    override fun invoke(): Call<AbandonedCartsResponse.OrderEntry> {
        return repository.api.getCart(cartId)
    }
}
