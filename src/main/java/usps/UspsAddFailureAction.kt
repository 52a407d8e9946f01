package usps

import um0.c_2

/**
 * Passes SettingsReloadedEvent to c_2.b().e even when the settings reload fails.
 */
object UspsAddFailureAction : (Throwable) -> Unit {

    override fun invoke(ex: Throwable) {
        c_2.b().e(ManageUspsEvent.SettingsReloadedEvent)
    }
}
