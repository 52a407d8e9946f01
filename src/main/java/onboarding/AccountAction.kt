/*
 * Closed set of account onboarding events: profile update results, loading and saving signals,
 * branch load outcome, submit, cancel, and country or currency picks.
 */
package onboarding

import branch.BranchCodeError
import app.profile3.AccountSettings
import app.profile3.Country
import network.Currency

internal sealed class AccountAction : OnboardingEvent() {
    data class AccountProfileUpdated(val accountSettings: AccountSettings?) : AccountAction()
    data class AccountProfileUpdatingError(val error: Throwable) : AccountAction()
    object AccountLoading : AccountAction()
    object AccountSaved : AccountAction()
    /**
     * errorType defaults to null, so BranchLoaded() with no argument carries no error.
     */
    data class BranchLoaded(val errorType: BranchCodeError? = null) : AccountAction()
    object AccountSubmitted : AccountAction()
    object AccountCancelled : AccountAction()
    data class CountrySelected(val country: Country) : AccountAction()
    data class CurrencySelected(val currencies: Currency) : AccountAction()
}
