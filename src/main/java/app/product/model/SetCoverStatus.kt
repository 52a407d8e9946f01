package app.product.model

/**
 * NotFound and Unknown carry no response code or message, unlike Error.
 */
sealed interface SetCoverStatus {
    data class Error(val responseCode: Int, val errorMessage: String?): SetCoverStatus

    object Success: SetCoverStatus

    object InProgress: SetCoverStatus

    object NotFound: SetCoverStatus

    object Unknown: SetCoverStatus
}
