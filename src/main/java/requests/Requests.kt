package requests

import app.errors.ErrorContext

/** The name that a request is made under; a failed one is retried by the action kept under the same name. */
data class RequestTag(val name: String)

/**
 * A request made under [name] with its [data]. It goes with the call as the call's error context, so that a failure
 * can be told apart from other ones and the request made again.
 */
data class TaggedRequest(val name: String, val data: Any?) : ErrorContext

/** A tagged request that failed: what the retry action of its name runs again. */
typealias FailedRequest = TaggedRequest

/** How a request ended, where it did not succeed. */
sealed class RequestOutcome {
    sealed class Failure : RequestOutcome() {
        /** The server answered with the error [statusCode] and [message]. */
        data class HttpFailure(val statusCode: Int, val message: String) : Failure()

        /** The request failed without an answer from the server (no connection, a broken response). */
        data class OtherFailure(val cause: Throwable) : Failure()
    }
}
