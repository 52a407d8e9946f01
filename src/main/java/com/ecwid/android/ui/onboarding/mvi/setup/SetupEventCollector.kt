/*
 * Forwards each value collected from a flow to the fragment's view model as ProductSelected,
 * ignoring the value's content.
 */
package com.ecwid.android.ui.onboarding.mvi.setup

import app.profile.events.ProductValue
import kotlinx.coroutines.flow.FlowCollector
import onboarding.OnboardingAction

internal class SetupEventCollector(
    private val fragment: OnboardingSetupFragment
) : FlowCollector<ProductValue> {
    override suspend fun emit(value: ProductValue) {
        fragment.viewModel.onAction(OnboardingAction.ProductSelected)
    }
}
