/*
 * Current onboarding step starts at SALES_EXPERIENCE, and lastMovementForward defaults to null.
 */
package onboarding

import app.onboarding.OnboardingStep

data class OnboardingStepInfo(
    val currentStep: OnboardingStep = OnboardingStep.SALES_EXPERIENCE,
    val lastMovementForward: Boolean? = null,
    val returnedFromFinal: Boolean = false
)
