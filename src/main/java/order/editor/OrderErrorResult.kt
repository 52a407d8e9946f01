/*
 * Sealed error results, each fixing its FeedbackEvent resolution through the constructor, so
 * callers read resolution without matching on the variant.
 */
package order.editor

import app.search.FeedbackEvent
import app.search.FeedbackEvent.CONFIRM
import app.search.FeedbackEvent.REJECT

sealed class OrderErrorResult(
    val resolution: FeedbackEvent,
) {
    /**
     * The API errors keep the Action2 they came from.
     */
    data class ApiClientError(val action: Action2) : OrderErrorResult(REJECT)
    data class ApiServerError(val action: Action2) : OrderErrorResult(REJECT)
    /**
     * errorCode and errorDetails are both nullable, so handlers must cope with neither being
     * present.
     */
    data class TaxesNotRecalculatedError(
        val action: Action2,
        val errorCode: Int?,
        val errorDetails: String?
    ) : OrderErrorResult(REJECT)
    data class Error(val message: String) : OrderErrorResult(REJECT)
    /**
     * The only variant resolved with CONFIRM; every other variant passes REJECT.
     */
    object ConfirmableError : OrderErrorResult(CONFIRM)
    object ValidationError : OrderErrorResult(REJECT)
    object ConflictError : OrderErrorResult(REJECT)
    object NotFoundError : OrderErrorResult(REJECT)
    object NetworkError : OrderErrorResult(REJECT)
    object TimeoutError : OrderErrorResult(REJECT)
    object UnknownError : OrderErrorResult(REJECT)
    object Offline : OrderErrorResult(REJECT)
    object NoItemsInNewOrderError : OrderErrorResult(REJECT)
    object NoItemsInOrderError : OrderErrorResult(REJECT)
}
