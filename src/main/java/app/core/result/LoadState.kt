/*
 * Two-state flag telling whether a load is still running or finished.
 */
package app.core.result

enum class LoadState {
    LOADING,
    DONE
}
