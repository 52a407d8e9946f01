/*
 * Replaces the state's account plan info with the value this reducer was constructed with.
 */
package app.inapps

class SetAccountPlanReducer(private val accountPlanInfo: AccountPlanInfo) : Reducer<InAppsState2> {
    override fun invoke(state: InAppsState2): InAppsState2 {
        return state.copy(accountPlanInfo = accountPlanInfo)
    }
}
