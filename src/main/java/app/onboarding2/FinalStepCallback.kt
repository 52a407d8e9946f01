package app.onboarding2

import app.onboarding.OnboardingStep
import com.ecwid.android.ui.onboarding.mvi.setup.OnboardingSetupFragment
import onboarding.OnboardingAction2

/** A choice row of the summary was clicked: its step opens, and Done brings the user back to the summary. */
class FinalStepCallback internal constructor(private val fragment: OnboardingSetupFragment) : (OnboardingStep) -> Unit {
    override fun invoke(step: OnboardingStep) {
        fragment.viewModel.onAction(OnboardingAction2.SwitchToStep(step, returnFromFinal = true))
    }
}
