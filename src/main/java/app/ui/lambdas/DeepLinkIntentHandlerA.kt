/*
 * Captures one activity at construction so that the callback signature needs only the Intent.
 */
package app.ui.lambdas

import android.content.Intent
import com.ecwid.android.whitelabelwelcome.AbstractWhiteLabelDeepLinkActivity

/** Forwards a deep-link [Intent] to [AbstractWhiteLabelDeepLinkActivity.launchIfAuthorized]. */
internal class DeepLinkIntentHandlerA(
    private val activity: AbstractWhiteLabelDeepLinkActivity,
) : (Intent) -> Unit {
    /**
     * Passes the captured activity and the received intent unchanged, in that order, and returns
     * nothing.
     */
    override fun invoke(intent: Intent) {
        AbstractWhiteLabelDeepLinkActivity.launchIfAuthorized(activity, intent)
    }
}
