/*
 * The country and currency picked in onboarding. Both default to null, so either one may be
 * absent.
 */
package onboarding

import app.profile3.Country
import app.profile3.Currency

data class OnboardingRegionalSettings(
    val country: Country? = null,
    val currency: Currency? = null,
)
