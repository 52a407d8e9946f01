/*
 * Switches loadingState to full loading with a hint in a copied state, using one shared stateless
 * instance.
 */
package app.inapps

class FullLoadingWithHintReducer : Reducer<InAppsState2> {
    override fun invoke(state: InAppsState2): InAppsState2 {
        return state.copy(loadingState = LoadingState.FULL_LOADING_WITH_HINT)
    }
    companion object {
        val instance = FullLoadingWithHintReducer()
    }
}
