/*
 * Turns a failed application lookup into a StoreStatus and hands it to the callback. A
 * RetrofitError is taken as given or from a Throwable's cause, and the status is then chosen by
 * HTTP code.
 */
package storestatus

import com.ecwid.android.retrofit.RetrofitError
import app.core2.ServerErrorRange
import errors.ErrorParser
import app.lookup.ErrorCode

class ErrorToStatusLambda(
    private val onStatus: (StoreStatus) -> Unit,
    private val receiver: TokenSource
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        val ref: RetrofitError? = if (it is RetrofitError) {
            it
        } else {
            (it as Throwable).cause as? RetrofitError
        }
        val e = ref
        val status: StoreStatus = when {
            e == null -> StoreStatus.UNKNOWN
            e.getStatusCode() == 404 -> StoreStatus.DELETED
            e.getStatusCode() == 402 -> {
                // Only a 402 has its error body parsed: STORE_IS_SUSPENDED gives SUSPENDED, and
                // any other code or an unparsed body gives UPGRADE_REQUIRED.
                if (ErrorParser.parse(e)?.errorCode == ErrorCode.STORE_IS_SUSPENDED) {
                    StoreStatus.SUSPENDED
                } else {
                    StoreStatus.UPGRADE_REQUIRED
                }
            }
            e.getStatusCode() == 403 -> StoreStatus.AUTH_FAILED
            // Any code between the range's first and last values, inclusive, maps to SERVER_ERROR,
            // after 404, 402 and 403 have been checked.
            e.getStatusCode() in ServerErrorRange.serverErrorCodes.first..ServerErrorRange.serverErrorCodes.last -> {
                StoreStatus.SERVER_ERROR
            }
            else -> StoreStatus.UNKNOWN
        }
        onStatus(status)
    }
}
