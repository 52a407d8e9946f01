/*
 * Onboarding sign-in values; each field is nullable and defaults to null.
 */
package onboarding

data class OnboardingSignInData(val googleToken: String? = null, val email: String? = null, val storeId: Long? = null, val token: String? = null)
