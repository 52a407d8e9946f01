/*
 * Resolves a URL into a deep-link object with Retrofit 1. fetchDeepLink starts an asynchronous
 * request, and BranchResultCallback turns its reply into a BranchResult: a mapped link on success,
 * or a failure type picked from the error kind.
 */
package com.ecwid.android.thirdparty.branch

import config.ApiConfig
import retrofit.Callback
import retrofit.RestAdapter
import retrofit.RetrofitError
import retrofit.client.Response
import retrofit.converter.GsonConverter
import retrofit.http.GET
import retrofit.http.Query

class BranchNetworkApi {

    /**
     * Logging is off, and JSON parsing uses the shared ApiConfig Gson converter.
     */
    private val api: BranchApi = RestAdapter.Builder()
        .setEndpoint("https://api.branch.io")
        .setLogLevel(RestAdapter.LogLevel.NONE)
        .setConverter(GsonConverter(ApiConfig.converter))
        .build().create(BranchApi::class.java)

    fun fetchDeepLink(url: String?, branchKey: String?, callback: BranchResultListener) {
        api.get(url, branchKey, BranchResultCallback(callback))
    }

    internal interface BranchApi {
        @GET("/v1/url")
        fun get(
            @Query("url") url: String?,
            @Query("branch_key") key: String?,
            callback: Callback<BranchResponse>
        )
    }

    interface BranchResultListener {
        fun onResult(result: BranchResult)
    }

    private class BranchResultCallback(private val callback: BranchResultListener)
        : Callback<BranchResponse> {

        override fun success(response: BranchResponse?, r: Response?) {
            if (response != null) {
                // Only a non-null response whose data maps to a link reaches the listener.
                val link = response.data?.let { BranchObjectMapper.toBranchObject(it) }
                if (link != null) {
                    callback.onResult(BranchResult.Success(link))
                }
            }
        }

        override fun failure(e: RetrofitError?) {
            // An HTTP error, where the server replied with a non-success status, means a wrong
            // code; any other kind, or a null error, means a connection error.
            val errorType = when (e?.kind) {
                RetrofitError.Kind.HTTP -> BranchErrorType.WRONG_BRANCH_CODE
                else -> BranchErrorType.CONNECTION_ERROR
            }
            callback.onResult(BranchResult.Failure(errorType))
        }
    }
}
