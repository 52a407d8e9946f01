package app.integration

/** What a finished sign-in means for the screen that started it. */
sealed class ViewStateMapper {
    /** The sign-in was refused. */
    object MappedIdleState : ViewStateMapper()

    /** The sign-in succeeded. */
    object MappedEmptyState : ViewStateMapper()

    /** The sign-in failed with the server's [statusCode]. */
    data class MappedLoadingState(val statusCode: Int) : ViewStateMapper()
}
