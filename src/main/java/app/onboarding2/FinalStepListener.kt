package app.onboarding2

import com.ecwid.android.ui.onboarding.mvi.setup.OnboardingSetupFragment
import onboarding.OnboardingStepAction

/** The country row of the summary was clicked: the country picker opens. */
class FinalStepListener internal constructor(private val fragment: OnboardingSetupFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.onAction(OnboardingStepAction.Platform.INSTANCE)
    }
}
