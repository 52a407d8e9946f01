package app.onboarding2

import app.onboarding.OnboardingChoice
import com.ecwid.android.ui.onboarding.mvi.setup.OnboardingSetupFragment
import onboarding.OnboardingUserEvent

/** The picked choice of the current step was picked again (unselected): its step has no answer again. */
class ChoiceConfirmListener internal constructor(private val fragment: OnboardingSetupFragment) {
    fun onChoiceUnSelected(choice: OnboardingChoice) {
        fragment.viewModel.onAction(OnboardingUserEvent.ChoiceCleared(choice))
    }
}
