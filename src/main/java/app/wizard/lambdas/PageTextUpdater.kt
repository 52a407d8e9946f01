/*
 * Copies the price and name from a PageTexts object into the page's text views, skipping any view
 * that is null.
 */
package app.wizard.lambdas

import com.ecwid.android.ui.dashboard.wizard.productwizard.view.pages.WizardPageFragment
import ui.animation.PageTexts

class PageTextUpdater(private val page: WizardPageFragment, private val texts: PageTexts) : () -> Unit {
	override fun invoke() {
		val priceValue = texts.price
		val nameValue = texts.name
		page.priceText?.text = priceValue
		page.nameText?.text = nameValue
	}
}
