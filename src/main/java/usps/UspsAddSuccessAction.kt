package usps

import app.profile3.AccountSettings
import um0.c_2

/**
 * Passes SettingsReloadedEvent to c_2.b().e once settings arrive. The settings themselves go
 * unread.
 */
object UspsAddSuccessAction : (AccountSettings) -> Unit {

    override fun invoke(accountSettings: AccountSettings) {
        c_2.b().e(ManageUspsEvent.SettingsReloadedEvent)
    }
}
