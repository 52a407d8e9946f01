/*
 * Loading phases of the in-apps screen with derived visibility flags. Only NONE shows content, and
 * either full-loading state hides the toolbar.
 */
package app.inapps

enum class LoadingState {
    NONE, INITIAL_LOADING, FULL_LOADING, FULL_LOADING_WITH_HINT;

    val isContentVisible get() = this == NONE

    val isToolbarVisible get() = !isAnyFull

    val isAnyFull get() = this == FULL_LOADING || this == FULL_LOADING_WITH_HINT

    val isProgressBarVisible get() = this != NONE

    val isProgressHintVisible get() = this == FULL_LOADING_WITH_HINT
}
