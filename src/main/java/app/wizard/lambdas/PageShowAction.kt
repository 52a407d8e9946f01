/*
 * Runs the page's optional top button action first, then reports the action click to the page
 * controller with the host activity; requireActivity throws if the page is detached.
 */
package app.wizard.lambdas

import com.ecwid.android.ui.dashboard.wizard.productwizard.view.pages.WizardPageFragment

class PageShowAction(private val page: WizardPageFragment) : () -> Unit {
	override fun invoke() {
		page.topButtonAction?.invoke()
		page.pageController.onActionClick(page.requireActivity())
	}
}
