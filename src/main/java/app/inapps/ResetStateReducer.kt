/*
 * Sets loadingState back to NONE in a copied state; instance is a shared stateless reducer.
 */
package app.inapps

class ResetStateReducer : Reducer<InAppsState2> {
    override fun invoke(state: InAppsState2): InAppsState2 {
        return state.copy(loadingState = LoadingState.NONE)
    }
    companion object {
        val instance = ResetStateReducer()
    }
}
