package app.dashboard5

import androidx.fragment.app.FragmentActivity
import com.ecwid.android.utils.ChromeTabEcwidAdminHelper
import app.profile3.AccountSettingsManager
import sso.links.SettingsLinks

object EditStarterSiteAction : (FragmentActivity) -> Unit {

    override fun invoke(activity: FragmentActivity) {
        // The site address is read each time this runs, so the page opens for whichever account is
        // current.
        val storeUrl = AccountSettingsManager.currentSettings.storeUrl
        ChromeTabEcwidAdminHelper.openEditPage(
            activity,
            storeUrl,
            SettingsLinks.SettingsScreen.EDIT_STARTER_SITE
        )
    }
}
