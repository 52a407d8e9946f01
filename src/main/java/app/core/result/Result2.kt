/*
 * Models an outcome as a Success holding a value or a Failure holding an error category, message
 * and optional cause; Failure is a Result2<Nothing>, so one instance fits any Result2<T>.
 */
package app.core.result

sealed class Result2<out T> {
    data class Success<T>(val value: T) : Result2<T>()
    data class Failure(
        val errorType: ErrorType = ErrorType.UNKNOWN,
        val message: String = "No error message",
        val cause: Throwable? = null
    ) : Result2<Nothing>() {
        /**
         * Prints the category and message only; the cause is left out.
         */
        override fun toString(): String {
            return StringBuilder()
                .append(errorType)
                .append(" ")
                .append(message)
                .toString()
        }

        enum class ErrorType {
            NO_CONNECTION,
            CALL_PER_MINUTE,
            SERVER_ERROR,
            UNKNOWN,
            NULL,
            GET_DATE_ERROR,
            LOCATION_ERROR,
            NO_PERMISSIONS,
            DB_ERROR
        }
    }
}
