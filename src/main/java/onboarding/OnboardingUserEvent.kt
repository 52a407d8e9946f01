/*
 * Setup-step user events form a sealed branch of OnboardingEvent. They can be passed anywhere an
 * OnboardingEvent is taken, and a when over OnboardingUserEvent alone can list every case without
 * an else.
 */
package onboarding

import app.onboarding.OnboardingChoice
import app.onboarding.OnboardingStep

/** What the user does on the onboarding setup steps; OnboardingFlowEffects turns each into store actions. */
sealed class OnboardingUserEvent : OnboardingEvent() {

    object Start : OnboardingUserEvent()

    object Back : OnboardingUserEvent()

    object Finish : OnboardingUserEvent()

    object PaywallNext : OnboardingUserEvent()

    object PaywallOfferClosed : OnboardingUserEvent()

    object ResetStep : OnboardingUserEvent()

    object ShowPlatform : OnboardingUserEvent()

    object ShowWebsite : OnboardingUserEvent()

    object RegionalSettingsRequested : OnboardingUserEvent()

    /**
     * These are data classes, so two events that carry equal choices or steps compare equal; the
     * objects above carry no data.
     */
    data class ChoiceSelected(val choice: OnboardingChoice) : OnboardingUserEvent()

    data class ChoiceCleared(val choice: OnboardingChoice) : OnboardingUserEvent()

    data class ReturnToStep(val step: OnboardingStep) : OnboardingUserEvent()
}
