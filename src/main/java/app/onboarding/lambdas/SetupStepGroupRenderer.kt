/*
 * Handles a choice being unselected on a setup step: notifies the fragment's unselect listener,
 * then hides both the hint group and the paywall group.
 */
package app.onboarding.lambdas

import app.onboarding.OnboardingChoice
import app.views.ViewUtils
import com.ecwid.android.ui.onboarding.mvi.setup.step.choice.OnboardingSetupStepFragment

class SetupStepGroupRenderer(private val receiver: OnboardingSetupStepFragment) : (OnboardingChoice) -> Unit {
	override fun invoke(choice: OnboardingChoice) {
		receiver.unselectListener?.onChoiceUnSelected(choice)
		ViewUtils.hide(receiver.hintGroup)
		ViewUtils.hide(receiver.paywallGroup)
	}
}
