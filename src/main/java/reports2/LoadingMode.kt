/*
 * Loading indicator states: none, a progress bar, or pull-to-refresh.
 */
package reports2

enum class LoadingMode {
    NONE,
    PROGRESS_BAR,
    PULL_TO_REFRESH
}
