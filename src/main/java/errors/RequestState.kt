package errors

/** Where a request stands. A failed one is told to the user by the server's error code and message. */
sealed class RequestState {
    class Failed : RequestState() {
        /** The server's answer to a failed request: its error [code] and [message]. */
        data class ErrorDetail(val code: Int, val message: String)
    }
}
