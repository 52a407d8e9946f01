package app.profile

import app.api.AnalyticsTracker
import app.support.LinkResolver
import com.ecwid.android.utils.ChromeTabEcwidAdminHelper
import mvi.ActionSinkHandler
import navigation.ActivityProvider

/**
 * The name and address screen's effects: a tapped help article opens, in the device's language, in a custom tab of
 * the screen's activity ([activityProvider]; nothing opens while there is none), and leaving the screen closes it.
 */
class ContinuationResumer(private val activityProvider: ActivityProvider) :
    ActionSinkHandler<ProfileAction>(ProfileAction::class.java) {

    override fun handle(action: ProfileAction) {
        when (action) {
            is ProfileAction.Selected -> {
                val link = action.item?.let { LinkResolver.pickLocalizedLink(it.links) }?.link ?: return
                val activity = activityProvider.invoke() ?: return
                ChromeTabEcwidAdminHelper.openUrl(activity, link)
            }
            is ProfileAction.Dismissed -> AnalyticsTracker.exit()
            else -> {}
        }
    }
}
