/*
 * Used on the error path: for any Throwable it still sets FULL mode and refreshes analytics
 * properties, without logging or rethrowing.
 */
package app.account

import mode.Mode as AccessType
import analytics.AnalyticsTracker
import com.ecwid.android.EcwidApplication

object EnableFullAccessOnError : (Throwable) -> Unit {
    override fun invoke(exception: Throwable) {
        val context = EcwidApplication.instance
        val accessType = AccessType.FULL
        context.modeController.setMode(accessType)
        AnalyticsTracker.Properties.refresh()
    }
}
