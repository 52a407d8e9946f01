package app.pricing2

import app.core2.PlanManager

// Opens edit mode unless the plan check blocks it.
class OpenEditModeAction(private val receiver: ProductPricingPresenter) : Function0<Unit> {
    override fun invoke() {
        val openEditMode = receiver::openEditMode
        // On a trial plan the call does nothing.
        if (!PlanManager.isTrialPlan()) {
            openEditMode.invoke()
        }
    }
}
