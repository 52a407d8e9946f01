/*
 * Decides which wizard pages the edit-site dialog shows. loadPages suspends until the site
 * settings model emits its first launch state. It returns both fixed steps only when the
 * instant-site feature flag is on and the state is LAUNCHED_INSTANT; otherwise the edit-site step
 * is dropped. The exposed scope runs on the main dispatcher.
 */
package app.wizard.pages

import app.core.FeatureFlags
import app.core.LayoutIds
import app.starter.webview.SetupStep
import app.starter.webview.WizardStep
import com.ecwid.android.ui.dashboard.wizard.editsitewizard.view.WizardEditSiteBottomSheetDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import sitesettings.LaunchState
import sitesettings.SiteSettingsModel

/**
 * A controller that loads pages depending on the current website config state
 */
class EditSitePagesController(val dialog: WizardEditSiteBottomSheetDialog) {
    private val pagesRepository = SiteSettingsModel()

    /**
     * The SupervisorJob keeps one failed child coroutine from cancelling the others in this scope.
     */
    internal val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())


    suspend fun loadPages(): List<WizardStep> {
        // Only the first emission is read, so later launch state changes do not alter the returned
        // list.
        val launchState = pagesRepository.observeType().first()
        val isInstantSite = launchState == LaunchState.LAUNCHED_INSTANT
        val shouldShowEditSite = FeatureFlags.isInstantSite()
        return if (shouldShowEditSite && isInstantSite)
            pageTabs
        else
            pageTabs.filter { it.state != SetupStep.EDIT_SITE }
    }

    companion object {
        /**
         * Both steps share one layout and differ only by setup step. Their order here is the order
         * of the returned list.
         */
        private val pageTabs = listOf(
                WizardStep(LayoutIds.view_wizard_edit_site, SetupStep.STORE_NAME_AND_ADDRESS),
                WizardStep(LayoutIds.view_wizard_edit_site, SetupStep.EDIT_SITE)
        )
    }
}
