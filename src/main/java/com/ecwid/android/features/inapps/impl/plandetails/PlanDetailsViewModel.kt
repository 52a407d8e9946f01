package com.ecwid.android.features.inapps.impl.plandetails

import app.profile3.AccountSettings.PricingPlan
import app.mvi.EventBridgeViewModel
import plans.PlanPrice

internal class PlanDetailsViewModel :
    EventBridgeViewModel<
        PlanDetailsViewModel.PlanDetailsState,
        PlanDetailsViewModel.PlanDetailsEvent,
    >() {

    sealed interface PlanDetailsState {
        /**
         * Both fields are nullable. Null prices hide the cost summary.
         */
        data class PlanDataLoaded(
            val plansPrices: Map<PricingPlan, PlanPrice>?,
            val accountPlan: PricingPlan?,
        ) : PlanDetailsState
    }

    sealed interface PlanDetailsEvent {
        object ScrollTopEvent : PlanDetailsEvent

        object ScrollBottomEvent : PlanDetailsEvent

        /**
         * Reports whether scrolling has reached the bottom.
         */
        data class BottomScrollUpdated(
            val isScrollAtBottom: Boolean
        ) : PlanDetailsEvent
    }
}
