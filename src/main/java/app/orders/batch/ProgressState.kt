package app.orders.batch

/** Where a bulk action on the selected orders stands. */
enum class ProgressState {
    /** Taking longer than usual: the dialog says so and shows an open-ended progress bar. */
    PREPARING,
    LOADING,
    FAILURE,
    SUCCESS
}
