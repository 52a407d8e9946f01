package app.reports

/** Marks a store reports load as started: the state takes the period's subtitle and the given loading state. */
internal class ReportsLoadingUpdater(
    private val subtitle: Any?,
    private val loadingState: ReportsLoadingState,
) : (ReportsStoreState) -> ReportsStoreState {
    override fun invoke(state: ReportsStoreState): ReportsStoreState =
        state.copy(subtitle = subtitle, loadingState = loadingState)
}
