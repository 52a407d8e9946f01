package app.onboarding

/**
 * The answers of the onboarding setup, each under the step that asks for it. Stored by name(), so renaming a
 * constant orphans stored answers.
 */
enum class OnboardingChoice(val parentStep: OnboardingStep) {
    STARTING(OnboardingStep.SALES_EXPERIENCE),
    SELL_OFFLINE(OnboardingStep.SALES_EXPERIENCE),
    SELL_ONLINE(OnboardingStep.SALES_EXPERIENCE),
    SHOP_FOR_SOMEONE(OnboardingStep.SALES_EXPERIENCE),
    HAVE_A_LOOK(OnboardingStep.SALES_EXPERIENCE),
    CHANGE_PLATFORM(OnboardingStep.SALES_EXPERIENCE),
    ACCESSORIES(OnboardingStep.BUSINESS_AREA),
    ELECTRONICS(OnboardingStep.BUSINESS_AREA),
    HEALTH(OnboardingStep.BUSINESS_AREA),
    FOOD(OnboardingStep.BUSINESS_AREA),
    SPORTS(OnboardingStep.BUSINESS_AREA),
    SERVICES(OnboardingStep.BUSINESS_AREA),
    D_GOODS(OnboardingStep.BUSINESS_AREA),
    TOYS(OnboardingStep.BUSINESS_AREA),
    OTHER(OnboardingStep.BUSINESS_AREA),
    NO(OnboardingStep.WEBSITE),
    YES(OnboardingStep.WEBSITE),
    WORDPRESS(OnboardingStep.PLATFORM),
    WIX(OnboardingStep.PLATFORM),
    SQUARESPACE(OnboardingStep.PLATFORM),
    JOOMLA(OnboardingStep.PLATFORM),
    WEEBLY(OnboardingStep.PLATFORM),
    UNKNOWN(OnboardingStep.PLATFORM),
    PREMIUM(OnboardingStep.PAYWALL),
    FREE(OnboardingStep.PAYWALL)
}
