/*
 * Sets the application's mode controller to FULL and refreshes analytics properties. The
 * AccountSettings argument is ignored, so every account gives the same effect.
 */
package app.account

import mode.Mode as AccessType
import analytics.AnalyticsTracker
import com.ecwid.android.EcwidApplication
import app.profile3.AccountSettings

object EnableFullAccess : (AccountSettings) -> Unit {
    override fun invoke(account: AccountSettings) {
        val context = EcwidApplication.instance
        val accessType = AccessType.FULL
        context.modeController.setMode(accessType)
        AnalyticsTracker.Properties.refresh()
    }
}
