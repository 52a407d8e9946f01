/*
 * Wraps the Throwable from a failed customer creation; ErrorType names three categories.
 */
package customer.events

data class CustomerCreationError(
    val error: Throwable
) {

    enum class ErrorType {
        EMAIL_ALREADY_USED,
        INVALID_EMAIL,
        UNDEFINED
    }
}
