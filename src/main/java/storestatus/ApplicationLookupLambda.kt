package storestatus

import app.core2.RetrofitHolder

class ApplicationLookupLambda(
    private val receiver: CachePolicy,
    private val storeId: String,
    private val authorization: String?
) : () -> Any? {
    override fun invoke(): Any? {
        // Throws NullPointerException if RetrofitHolder.retrofit is still unset when invoked.
        return RetrofitHolder.retrofit!!.create(ApplicationApi::class.java)
            .getApplication(storeId, authorization)
    }
}
