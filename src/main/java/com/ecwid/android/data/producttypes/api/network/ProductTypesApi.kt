package com.ecwid.android.data.producttypes.api.network

import com.ecwid.android.data.producttypes.api.network.objects.ProductTypeResponse
import retrofit2.Call
import retrofit2.http.GET

/** The store's product types (classes), as the sync loads them; the store id is filled in by the client. */
interface ProductTypesApi {

    /** The endpoint returns a bare JSON array. */
    @GET("/api/v3/{storeId}/classes")
    fun loadProductClasses(): Call<List<ProductTypeResponse>>
}
