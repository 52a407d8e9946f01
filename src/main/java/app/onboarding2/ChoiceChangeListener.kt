package app.onboarding2

import app.onboarding.OnboardingChoice
import com.ecwid.android.ui.onboarding.mvi.setup.OnboardingSetupFragment
import onboarding.OnboardingUserEvent

/** A choice of the current step was picked: it is stored as the answer of its step. */
class ChoiceChangeListener internal constructor(private val fragment: OnboardingSetupFragment) {
    fun onChoiceSelected(choice: OnboardingChoice) {
        fragment.viewModel.onAction(OnboardingUserEvent.ChoiceSelected(choice))
    }
}
