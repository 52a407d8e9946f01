/*
 * Defines the plan-details screen's single loaded state and the user events passed through
 * EventBridgeViewModel. The lifecycle collector renders the state, and the fragment reacts to the
 * scroll, terms and subscribe events.
 */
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
         * Both the price map and each price in it may be null. In either case the collector hides
         * the cost summary for the shown plan.
         */
        data class PlanDataLoaded(
            val plansPrices: Map<PricingPlan, PlanPrice?>?,
            val accountPlan: PricingPlan?,
        ) : PlanDetailsState
    }

    sealed interface PlanDetailsEvent {
        object ScrollTopEvent : PlanDetailsEvent

        object ScrollBottomEvent : PlanDetailsEvent

        data class BottomScrollUpdatedEvent(
            val isScrollAtBottom: Boolean
        ) : PlanDetailsEvent

        /** The renewal terms were tapped. */
        object TermsClickEvent : PlanDetailsEvent

        /** The plan's subscribe (or manage) button was tapped. */
        object SubscribeButtonClickEvent : PlanDetailsEvent
    }
}
