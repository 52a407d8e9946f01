/*
 * Turns the amount-loading flag on in a copied state; instance is shared because the reducer holds
 * no state.
 */
package app.inapps

class LoadingReducer : Reducer<InAppsState2> {
    override fun invoke(state: InAppsState2): InAppsState2 {
        return state.copy(isAmountLoading = true)
    }

    companion object {
        val instance = LoadingReducer()
    }
}
