/*
 * Turns the amount-loading flag off in a copied state; instance is shared because the reducer
 * holds no state.
 */
package app.inapps

class ClearLoadingReducer : Reducer<InAppsState2> {
    override fun invoke(state: InAppsState2): InAppsState2 {
        return state.copy(isAmountLoading = false)
    }
    companion object {
        val instance = ClearLoadingReducer()
    }
}
