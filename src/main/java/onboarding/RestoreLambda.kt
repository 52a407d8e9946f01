/*
 * Ignores the current setup data and returns the action's restored setup data instead.
 */
package onboarding

class RestoreLambda(private val action : OnboardingAction2.RestoreSetupData) : (OnboardingSetupData) -> OnboardingSetupData {
    override fun invoke(state: OnboardingSetupData): OnboardingSetupData =
        action.setupData
}
