/*
 * Declares one blocking Retrofit GET that loads a store's product classes and converts the reply
 * into an ArrayList of ProductTypeResponse.
 */
package com.ecwid.android.data.producttypes.api.network

import com.ecwid.android.data.producttypes.api.network.objects.ProductTypeResponse
import retrofit.http.GET
import retrofit.http.Path
import retrofit.http.Query

interface ProductTypesRestApi {

    @GET("/api/v3/{storeId}/classes")
    fun loadProductClasses(@Path("storeId") storeId: String,
                           @Query("token") token: String): java.util.ArrayList<ProductTypeResponse>
}
