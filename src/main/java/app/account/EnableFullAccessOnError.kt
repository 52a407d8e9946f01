package app.account

import access.AccessType
import analytics.AnalyticsTracker
import com.ecwid.android.EcwidApplication

object EnableFullAccessOnError : (Throwable) -> Unit {
    override fun invoke(exception: Throwable) {
        val context = EcwidApplication.instance
        val accessType = AccessType.FULL
        context.subscriptionManager.setAccessType(accessType)
        AnalyticsTracker.Properties.refresh()
    }
}
