/*
 * Defines six onboarding stages as enum constants, in declared order.
 */
package app.onboarding

enum class OnboardingStep {
    SALES_EXPERIENCE,
    BUSINESS_AREA,
    WEBSITE,
    PLATFORM,
    FINAL,
    PAYWALL
}
