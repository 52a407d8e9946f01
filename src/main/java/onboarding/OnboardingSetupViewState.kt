/*
 * Immutable onboarding setup view state; its defaults give a disabled next button, a visible skip
 * button, a hidden back button and zero steps done.
 */
package onboarding

data class OnboardingSetupViewState(val stepInfo: OnboardingStepInfo = OnboardingStepInfo(),
                                    val isNextStepButtonEnabled: Boolean = false,
                                    val isSkipButtonVisible: Boolean = true,
                                    val isBackButtonVisible: Boolean = false,
                                    val nextStepButtonType: NextButtonType = NextButtonType.NEXT_STEP,
                                    val stepsDoneCount: Int = 0,
                                    val isStoreBeingLaunched: Boolean = false
) {
    /**
     * Variants for the next-step button; the view state defaults to NEXT_STEP.
     */
    enum class NextButtonType {
        NEXT_STEP, DONE, CONTINUE, GET_STARTED
    }
}
