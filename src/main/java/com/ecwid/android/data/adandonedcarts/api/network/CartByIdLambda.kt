package com.ecwid.android.data.adandonedcarts.api.network

import retrofit2.Call

internal class CartByIdLambda(
    private val repository: PrileRaRepository,
    private val cartId: String,
) : () -> Call<PrileRaResponse.OrderEntry> {
    /**
     * A new Call is built on each invoke, since a Retrofit Call can run only once.
     */
    override fun invoke(): Call<PrileRaResponse.OrderEntry> {
        return repository.api.getCart(cartId)
    }
}
