/*
 * Binds a target wizard step to a shipping wizard action handler, giving a no-argument action that
 * calls the handler with that step.
 */
package app.wizard.lambdas

import app.shipping.wizard.ShippingWizardActionHandler
import app.starter.webview.WizardStep

class BoundPageAction(private val action: ShippingWizardActionHandler, private val target: WizardStep) : () -> Unit {
	override fun invoke() {
		action.invoke(target)
	}
}
