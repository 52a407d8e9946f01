/*
 * Builds a Retrofit service for one GET endpoint and turns its replies into BranchResult values
 * sent to a BranchEventDispatcher. The constructor sets up OkHttp with a body-level logging
 * interceptor, the base URL read from a string resource and a converter built from
 * ApiConfig.converter. Callers then enqueue fetchBranchUrl calls with a BranchResponseCallback.
 * The callback maps transport failures, HTTP error statuses and successful bodies to different
 * results.
 */
package com.ecwid.android.thirdparty.branch

import app.branch2.BranchEventDispatcher
import branch.BranchCodeError
import com.ecwid.android.AppResources
import com.ecwid.android.app.R
import retrofit2.converter.gson.GsonConverterFactory as SerializationConverterFactory
import retrofit2.http.GET as GetRequest
import retrofit2.http.Query as QueryParam
import config.ApiConfig
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

internal class BranchApiClient {
    interface BranchService {
        /**
         * The path is relative, so Retrofit resolves it against BASE_URL and appends both
         * arguments as the url and branch_key query parameters.
         */
        @GetRequest("v1/url")
        fun fetchBranchUrl(
            @QueryParam("url") url: String,
            @QueryParam("branch_key") branchKey: String,
        ): Call<BranchResponse>
    }

    val service: BranchService

    class BranchResponseCallback(val handler: BranchEventDispatcher) : Callback<BranchResponse> {
        /**
         * Retrofit calls this for network or conversion failures, never for HTTP error statuses,
         * so every result here is reported as CONNECTION_ERROR.
         */
        override fun onFailure(call: Call<BranchResponse>, t: Throwable) {
            handler.dispatch(BranchResult.Failure(BranchCodeError.CONNECTION_ERROR))
        }

        /**
         * Any non-2xx status becomes WRONG_BRANCH_CODE. A 2xx reply dispatches Success only if the
         * body, its data and the mapped object are all non-null; otherwise nothing is dispatched
         * at all.
         */
        override fun onResponse(call: Call<BranchResponse>, response: Response<BranchResponse>) {
            if (response.isSuccessful) {
                response.body()
                    ?.data
                    ?.let { BranchObjectMapper.toBranchObject(it) }
                    ?.let { handler.dispatch(BranchResult.Success(it)) }
            } else {
                handler.dispatch(BranchResult.Failure(BranchCodeError.WRONG_BRANCH_CODE))
            }
        }
    }

    init {
        val okHttpClient = OkHttpClient.Builder().addInterceptor(createLogInterceptor()).build()
        val retrofit =
            Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(okHttpClient)
                .addConverterFactory(SerializationConverterFactory.create(ApiConfig.converter))
                .build()
        service = retrofit.create(BranchService::class.java)
    }

    private fun createLogInterceptor() =
        HttpLoggingInterceptor()
            .also { it.level = HttpLoggingInterceptor.Level.BODY }

    companion object {
        /**
         * Must end in "/"; Retrofit.Builder rejects a base URL without it. The branch_api_endpoint setting.
         */
        private val BASE_URL: String
            get() = AppResources.DimensionHelper.loadString(R.string.branch_api_endpoint)
    }
}
