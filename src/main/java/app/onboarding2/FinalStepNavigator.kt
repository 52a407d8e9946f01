package app.onboarding2

import com.ecwid.android.ui.onboarding.mvi.setup.OnboardingSetupFragment
import onboarding.OnboardingStepAction

/** The currency row of the summary was clicked: the currency picker opens. */
class FinalStepNavigator internal constructor(private val fragment: OnboardingSetupFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.onAction(OnboardingStepAction.Website.INSTANCE)
    }
}
