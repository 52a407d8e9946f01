package app.billing.period

import mvi.Reducer

class ProductListReducer(actionClass: Class<SetBillingPeriodAction>) :
    Reducer<BillingPeriodSelectionState, SetBillingPeriodAction>(actionClass) {
    override fun reduce(oldState: BillingPeriodSelectionState, action: SetBillingPeriodAction): BillingPeriodSelectionState {
        // These casts throw ClassCastException if any other state or action type is passed in.
        oldState as BillingPeriodSelectionState
        action as SetBillingPeriodAction
        return when (action) {
            is SetBillingPeriodAction.SetInitialData -> oldState.copy(
                productId = action.productId,
                selectedBillingPeriod = action.selectedBillingPeriod
            )
            is SetBillingPeriodAction.SetBillingPeriodUpdateStarted -> oldState.copy(
                selectedBillingPeriod = action.newBillingPeriod,
                updatingCounter = oldState.updatingCounter + 1
            )
            // Idle undoes one UpdateStarted increment, so the counter stays positive while any
            // started update has not reported idle. Idle is the only other action.
            else -> oldState.copy(
                updatingCounter = oldState.updatingCounter - 1
            )
        }
    }
}
