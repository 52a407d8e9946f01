/*
 * Reducer that puts the in-apps state into full-screen loading and leaves every other field
 * unchanged.
 */
package app.inapps

internal object FullLoadingReducer : (InAppsState) -> InAppsState {
    override fun invoke(state: InAppsState) = state.copy(loadingState = LoadingState.FULL_LOADING)
}
