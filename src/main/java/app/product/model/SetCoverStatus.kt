package app.product.model

/**
 * NotFound and Unknown carry no status code or message, unlike Error.
 */
sealed interface SetCoverStatus {
    data class Error(val statusCode: Int, val message: String?): SetCoverStatus

    object Success: SetCoverStatus

    object InProgress: SetCoverStatus

    object NotFound: SetCoverStatus

    object Unknown: SetCoverStatus
}
