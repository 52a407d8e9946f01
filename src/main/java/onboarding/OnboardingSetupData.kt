/*
 * Holds setup choices and regional settings; country and currency default to null.
 */
package onboarding

data class OnboardingSetupData(
    val choices: OnboardingSetupChoices = OnboardingSetupChoices(),
    val regional: OnboardingRegionalSettings = OnboardingRegionalSettings(
        country = null,
        currency = null
    )
)
