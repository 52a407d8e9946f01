/*
 * Ignores the previous step info and builds a fresh one holding only the given step, so its other
 * fields take their defaults.
 */
package onboarding

import app.onboarding.OnboardingStep

class StepResetLambda(private val step : OnboardingStep) : (OnboardingStepInfo) -> OnboardingStepInfo{
    override fun invoke(state: OnboardingStepInfo): OnboardingStepInfo =
        OnboardingStepInfo(
            currentStep = step
        )
}
