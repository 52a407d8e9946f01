/*
 * Builds, but does not execute, the Retrofit call for a store's application, using the Retrofit
 * instance in RetrofitHolder.
 */
package storestatus

import app.core2.RetrofitHolder
import retrofit2.Call

class ApplicationLookupLambda(
    private val receiver: TokenSource,
    private val storeId: String,
    private val authorization: String?
) : () -> Call<Any> {
    override fun invoke(): Call<Any> {
        return RetrofitHolder.retrofit!!.create(ApplicationApi::class.java)
            .getApplication(storeId, authorization)
    }
}
