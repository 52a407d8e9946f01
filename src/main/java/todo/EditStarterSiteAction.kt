/*
 * Click action that records the edit-site card click, then opens the starter site edit page for
 * the store's admin URL through ChromeTabEcwidAdminHelper.
 */
package todo

import com.ecwid.android.settings.welcome.WelcomeFragment
import com.ecwid.android.utils.ChromeTabEcwidAdminHelper
import hg.StringResources
import app.profile3.AccountSettingsManager
import sso.links.SettingsLinks

class EditStarterSiteAction(
	private val fragment: WelcomeFragment,
) : () -> Unit {
	override fun invoke() {
		val presenter = fragment.presenter
		// requireActivity throws if the fragment is not attached, so this must run while it is.
		val activity = fragment.requireActivity()
		presenter.analytics.trackCardClick(StringResources.dashboard_todo_card_widget_edit_site_title)
		val storeInfo = AccountSettingsManager.currentSettings.storeUrlForAdmin(false)
		ChromeTabEcwidAdminHelper.openEditPage(activity, storeInfo, SettingsLinks.SettingsScreen.EDIT_STARTER_SITE)
	}
}
