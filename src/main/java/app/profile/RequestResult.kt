package app.profile

/**
 * What a save of the store's name and address ends in, as the profile component tells its screen: done, refused by
 * the server with its message, failed otherwise, or not sent for want of a network.
 */
sealed class RequestResult {

    object CompletedResult : RequestResult()

    data class ApiError(val message: String) : RequestResult()

    object ErrorResult : RequestResult()

    object NetworkError : RequestResult()
}
