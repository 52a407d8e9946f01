/*
 * After an update, requests account settings with retry. Whether that reload succeeds or fails, a
 * new SettingsUpdatedEvent is passed to c_2.b().e.
 */
package usps

import app.usps.UspsUpdateData
import app.profile3.AccountSettingsManager
import um0.c_2

internal class UspsUpdateSuccessHandler(val updateData: UspsUpdateData) : (Unit) -> Unit {
    
    override fun invoke(u: Unit) {
        AccountSettingsManager.requestSettingsWithRetry(
            { c_2.b().e(ManageUspsEvent.SettingsUpdatedEvent()) },
            { c_2.b().e(ManageUspsEvent.SettingsUpdatedEvent()) })
    }
}
