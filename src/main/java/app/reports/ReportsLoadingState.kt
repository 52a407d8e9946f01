package app.reports

/**
 * Where a reports load stands: LOADING shows the progress bar, PULL_TO_REFRESH the swipe indicator, DONE shows the
 * data. The first two are loads in progress.
 */
enum class ReportsLoadingState {
    LOADING,
    PULL_TO_REFRESH,
    DONE;

    fun isLoading(): Boolean = this != DONE
}
