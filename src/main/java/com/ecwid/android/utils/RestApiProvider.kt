package com.ecwid.android.utils

import com.ecwid.android.AppResources
import com.ecwid.android.app.R
import com.google.gson.GsonBuilder
import retrofit.RestAdapter
import retrofit.converter.GsonConverter

/**
 * Builds the Retrofit services of the store's API, on the endpoint that the string resource api_endpoint sets.
 */
object RestApiProvider {

    /** The API's JSON, with the app's adapters of its tokens and shortened strings. */
    private val gson by lazy {
        GsonBuilder().also {
            com.ecwid.android.secret.converters.SecretConvertersKt.registerAdapters(it)
            com.ecwid.android.strings.MoshiStringsKt.registerAdapters(it)
        }.create()
    }

    private val restAdapter: RestAdapter by lazy {
        RestAdapter.Builder()
            .setEndpoint(AppResources.DimensionHelper.loadString(R.string.api_endpoint))
            .setConverter(GsonConverter(gson))
            .build()
    }

    fun <T> create(service: Class<T>): T = restAdapter.create(service)
}
