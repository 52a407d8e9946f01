package com.ecwid.android.utils

import com.ecwid.android.AppResources
import com.ecwid.android.app.R
import retrofit.RestAdapter

/**
 * Builds the Retrofit services of the store's API, on the endpoint that the string resource api_endpoint sets.
 */
object RestApiProvider {

    private val restAdapter: RestAdapter by lazy {
        RestAdapter.Builder()
            .setEndpoint(AppResources.DimensionHelper.loadString(R.string.api_endpoint))
            .build()
    }

    fun <T> create(service: Class<T>): T = restAdapter.create(service)
}
