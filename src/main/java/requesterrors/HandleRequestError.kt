package requesterrors

import com.ecwid.android.retrofit.RetrofitError
import errors.ApiException
import requests.FailedRequest
import requests.RequestOutcome
import requests.TaggedRequest

/**
 * Hands a failed request's [error] to [onRequestFailure] when the request was tagged (with how it ended and the
 * request itself), else to [onFailure].
 */
fun handleRequestError(
    error: ApiException,
    onFailure: () -> Unit = {},
    onRequestFailure: (RequestOutcome.Failure, FailedRequest) -> Unit = { _, _ -> },
) {
    val request = error.context as? TaggedRequest
    if (request == null) {
        onFailure()
        return
    }
    val cause = error.throwable
    val httpError = (cause as? RetrofitError) ?: (cause.cause as? RetrofitError)
    val outcome = if (httpError != null) {
        RequestOutcome.Failure.HttpFailure(httpError.statusCode, httpError.message.orEmpty())
    } else {
        RequestOutcome.Failure.OtherFailure(cause)
    }
    onRequestFailure(outcome, request)
}
