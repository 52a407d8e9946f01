/*
 * Binds a wizard step to a function that takes a step, so the pair can run later as a no-argument
 * action.
 */
package app.wizard.lambdas

import app.starter.webview.WizardStep

class BoundFunctionCall(private val function: (WizardStep) -> Unit, private val argument: WizardStep) : () -> Unit {
	override fun invoke() {
		function.invoke(argument)
	}
}
