package app.wizard

/**
 * A wizard page's controller that can also move the wizard on to its next page. DeferredAction asks a page's
 * controller to go on when it is one; the pages' own controller (WizardPageHandler) is not, so nothing moves.
 */
interface WizardNavigatorImpl : WizardNavigator {

    fun goNext()
}
