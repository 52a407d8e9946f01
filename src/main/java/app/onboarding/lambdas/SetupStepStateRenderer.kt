/*
 * Renders a setup step after a choice is selected. It notifies the choice listener, then,
 * depending on the step the fragment holds, shows either the hint group or the paywall group, with
 * title and body texts picked by the chosen option. Steps other than WEBSITE and PAYWALL change no
 * views here.
 */
package app.onboarding.lambdas

import app.onboarding.OnboardingChoice
import app.onboarding.OnboardingStep
import app.views.ViewUtils
import com.ecwid.android.ui.onboarding.mvi.setup.step.choice.OnboardingSetupStepFragment
import localization.StringResources

class SetupStepStateRenderer(private val receiver: OnboardingSetupStepFragment) : (OnboardingChoice) -> Unit {
	override fun invoke(selectedChoice: OnboardingChoice) {
		receiver.choiceListener?.onChoiceSelected(selectedChoice)
		val stepValue = receiver.stepLazy.value
		val showWebsite = stepValue == OnboardingStep.WEBSITE
		// Example: on WEBSITE, YES picks the new-website texts, while NO or any other choice falls
		// back to the solutions texts.
		val hasWebsite = showWebsite && selectedChoice == OnboardingChoice.YES
		val hintTitle = if (hasWebsite) {
			StringResources.OnboardingV2_NewWebsite_Title
		} else {
			StringResources.OnboardingV2_Solutions_Title
		}
		val hintDescription = if (hasWebsite) {
			StringResources.OnboardingV2_NewWebsite_Subtitle
		} else {
			StringResources.OnboardingV2_Solutions_Subtitle
		}
		if (showWebsite) {
			ViewUtils.setVisibility(0, receiver.hintGroup)
			receiver.hintTitle.setText(receiver.getString(hintTitle))
			receiver.hintBody.setText(receiver.getString(hintDescription))
		}
		val showPaywall = receiver.stepLazy.value == OnboardingStep.PAYWALL
		val hasPremium = showPaywall && selectedChoice == OnboardingChoice.PREMIUM
		val paywallTitle = if (hasPremium) {
			StringResources.Paywall_Offer_Premium_Title
		} else {
			StringResources.Paywall_Offer_Free_Title
		}
		val paywallDescription = if (hasPremium) {
			StringResources.Paywall_Offer_Premium_Description
		} else {
			StringResources.Paywall_Offer_Free_Description
		}
		if (showPaywall) {
			ViewUtils.setVisibility(0, receiver.paywallGroup)
			// Only the premium offer gets a hint list; any other choice sets a null adapter, which
			// clears a list left by an earlier premium selection.
			val premiumHintAdapter = if (hasPremium) PaywallHintAdapter() else null
			receiver.paywallRecycler.setAdapter(premiumHintAdapter)
			receiver.paywallTitle.setText(receiver.getString(paywallTitle))
			receiver.paywallBody.setText(receiver.getString(paywallDescription))
		}
	}
}
