/*
 * Fills the edit-site dialog's view pager once the pages are loaded. It awaits the controller's
 * page list and wraps it in an adapter with close and dismiss handlers. It then attaches the
 * adapter, moves to the page number from the dialog's arguments and sets up the tab layout. It
 * reads the dialog's viewPager and tabLayout, so those views must already exist.
 */
package app.wizard.pages

import app.orders.filter.DateRangeOrNextPageAction
import app.search.TabLayoutUtils
import app.views.ViewUtils
import com.ecwid.android.ui.dashboard.wizard.editsitewizard.view.WizardEditSiteBottomSheetDialog
import com.ecwid.android.ui.dashboard.wizard.productwizard.view.pages.WizardPageAdapter
import kotlinx.coroutines.CoroutineScope

class LoadPagesLambda(private val controller: EditSitePagesController) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val pages = controller.loadPages()
        val pageAdapter = WizardPageAdapter(controller.dialog.childFragmentManager, pages)
        pageAdapter.closeHandler = DateRangeOrNextPageAction(controller.dialog, 1)
        pageAdapter.dismissHandler = controller.dialog::dismissAllowingStateLoss
        val viewPager = controller.dialog.viewPager
        viewPager.adapter = pageAdapter
        // Keeps every page alive offscreen; with two pages the limit is 2.
        viewPager.offscreenPageLimit = pages.size
        // A missing page_number defaults to page 0, and requireArguments throws if the dialog has
        // no arguments bundle.
        viewPager.setCurrentItem(controller.dialog.requireArguments().getInt("page_number", 0), true)
        // Tabs are hidden when only one page remains, for example when the edit-site step was
        // filtered out.
        ViewUtils.setVisible(controller.dialog.tabLayout, pages.size > 1)
        TabLayoutUtils.setupTabs(controller.dialog.tabLayout)
    }
}
