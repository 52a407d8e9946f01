package com.ecwid.android.data.adandonedcarts.api.network

import retrofit2.Call

internal class CartPlaceLambda(
    private val repository: PrileRaRepository,
    private val cartId: String,
) : () -> Call<PrileRaResponse.CreateStatus> {
    /**
     * A new Call is built on each invoke, since a Retrofit Call can run only once.
     */
    override fun invoke(): Call<PrileRaResponse.CreateStatus> {
        return repository.api.placeCart(cartId)
    }
}
