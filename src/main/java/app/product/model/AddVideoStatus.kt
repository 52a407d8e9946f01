/*
 * Three upload states; only Error carries a status code and an optional message.
 */
package app.product.model

sealed interface AddVideoStatus {
    object InProgress: AddVideoStatus

    object Completed: AddVideoStatus

    data class Error(val statusCode: Int, val message: String?): AddVideoStatus
}
