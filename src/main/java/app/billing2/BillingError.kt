/*
 * Models billing failures as one sealed type: an unknown failure, a network failure with an
 * optional cause, or a code from a fixed list.
 */
package app.billing2

sealed interface BillingError {
    object UnknownFailure : BillingError
    data class NetworkFailure(val throwable: Throwable?) : BillingError

    enum class BillingErrorCode : BillingError {
        METHOD_IS_NOT_SUPPORTED,
        REQUIRED_PARAM_IS_MISSED,
        UNAVAILABLE_ON_CHANNEL,
        UNABLE_TO_SUBSCRIBE,
        WRONG_PURCHASE_STATUS,
        INVALID_GOOGLE_PURCHASE,
        PURCHASE_TOKEN_WAS_USED,
        INVALID_GOOGLE_PRODUCT,
        SUBSCRIPTION_EXPIRED,
        UNKNOWN,
    }
}
