package onboarding

/** Names under which the onboarding events stand in their subclasses. */
typealias ViewEvent = OnboardingEvent

typealias StoreBaseEvent = OnboardingRoute

typealias OnboardingNavigationEvent = OnboardingAction

/** The setup data, under the name that ViewStateMapper gives it. */
typealias ViewState = OnboardingSetupData
