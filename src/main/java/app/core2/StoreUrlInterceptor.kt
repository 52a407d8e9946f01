/*
 * OkHttp interceptor that puts the current store id from StoreStateHolder in place of the encoded
 * {storeId} placeholder in request URLs. If a URL has the placeholder but the store id is 0, it
 * builds a local 404 JSON response and never calls the network. Otherwise it adds a Bearer
 * Authorization header from the stored store name when the request has none, then proceeds down
 * the chain.
 */
package app.core2

import app.account2.StoreStateHolder
import java.net.URLEncoder
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

object StoreUrlInterceptor : Interceptor {

    /**
     * The placeholder as it appears in an encoded URL: the braces become %7B and %7D.
     */
    private val encodedStoreId by lazy {
        URLEncoder.encode("{storeId}", "UTF-8")
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val response: Response
        val request = chain.request()
        val hasStore = request.url.toString().contains(encodedStoreId)

        with(StoreStateHolder.storeIdHolder) {
            val currentStoreId = storeId
            val storeIdIsPresent = currentStoreId != 0L
            if (!storeIdIsPresent && hasStore) {
                // No store selected yet: answer locally instead of sending the request
                response = Response.Builder()
                    .protocol(Protocol.HTTP_1_1)
                    .request(request)
                    .code(404)
                    .message("Not Found")
                    .body(
                        "{\"errorCode\":\"STORE_NOT_FOUND\",\"errorMessage\":\"Store not found\"}"
                            .toResponseBody("application/json;charset=utf-8".toMediaTypeOrNull())
                    )
                    .build()

            } else {
                with(request.newBuilder()) {
                    with(StoreStateHolder.storeNameHolder) {
                        // A header the caller already set is kept as is.
                        if (request.header("Authorization") == null && hasStoreName()) {
                            header("Authorization", "Bearer $storeName")
                        }
                    }

                    // Without a placeholder this replace changes nothing, so a 0 id never ends up
                    // in a URL.
                    url(request.url.toString().replace(encodedStoreId, currentStoreId.toString()))
                    val newRequest = build()
                    response = chain.proceed(newRequest)
                }
            }
        }

        return response
    }

}
