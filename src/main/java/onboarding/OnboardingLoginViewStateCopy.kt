package onboarding

import app.onboarding.OnboardingChoice

/** A copy of the login view state with the given fields replaced and every other field kept. */
fun OnboardingLoginViewState.copy(
    buttonsExpanded: Boolean = this.buttonsExpanded,
    qrLoading: Boolean = this.qrLoading,
    googleLoading: Boolean = this.googleLoading,
    isScannerOpened: Boolean = this.isScannerOpened,
): OnboardingLoginViewState = OnboardingLoginViewState(buttonsExpanded, qrLoading, googleLoading, isScannerOpened)

/** A copy of the setup choices with the given choices replaced and every other choice kept. */
fun OnboardingSetupChoices.copy(
    salesExperience: OnboardingChoice? = this.salesExperience,
    businessArea: OnboardingChoice? = this.businessArea,
    website: OnboardingChoice? = this.website,
    platform: OnboardingChoice? = this.platform,
    paywall: OnboardingChoice? = this.paywall,
): OnboardingSetupChoices = OnboardingSetupChoices(salesExperience, businessArea, website, platform, paywall)
