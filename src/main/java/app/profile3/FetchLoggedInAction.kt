/*
 * When invoked, runs the account settings service's loggedIn call through CallExecutor.execute.
 */
package app.profile3

import app.core2.CallExecutor
import com.ecwid.android.accountsettings.api.network.AccountSettingsApi

/** Performs the `loggedIn` call. */
class FetchLoggedInAction(
    private val owner: ProfileRepository
) : () -> Unit {
    override fun invoke() {
        CallExecutor.execute(AccountSettingsApi.service()::loggedIn)
    }
}
