/*
 * Chooses the DashboardFeature the app gets: an IntercomManager when the live-chat flag is on,
 * otherwise a DropAuthKeyAlertModel. The flag is read on every invoke.
 */
package app.intercom

import android.content.Context
import app.auth3.FeatureFlags
import com.ecwid.android.utils.NonFatalExceptionsManager
import kotlinx.coroutines.CoroutineScope

class IntercomManagerProvider(
    private val settings: FeatureFlags,
    private val holder: AnalyticsTracker,
    private val context: Context,
    private val api: UserHashApi,
    private val exceptionsManager: NonFatalExceptionsManager,
    private val scope: CoroutineScope
) : () -> DashboardFeature {
    override fun invoke(): DashboardFeature {
        return if (settings.isLiveChatEnabled()) {
            IntercomManager(
                logger = holder.logger,
                context = context.applicationContext,
                api = api,
                exceptionsManager = exceptionsManager,
                scope = scope
            )
        } else {
            DropAuthKeyAlertModel()
        }
    }
}
