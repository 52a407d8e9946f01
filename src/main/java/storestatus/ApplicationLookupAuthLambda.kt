/*
 * When invoked, it turns a raw token into a Bearer value and runs the application lookup through
 * CallExecutor.
 */
package storestatus

import app.core2.CallExecutor

class ApplicationLookupAuthLambda(
    private val receiver: TokenSource,
    private val storeId: String,
    private val token: String?
) : () -> Any? {
    override fun invoke(): Any? {
        // A null token stays null, so Retrofit leaves the Authorization header out.
        val str = token?.let { "Bearer $it" }
        return CallExecutor.executeLazily(ApplicationLookupLambda(receiver, storeId, str))
    }
}
