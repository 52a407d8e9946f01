/*
 * Acts as the wizard's done callback: it logs a "done" action through the presenter's tracker,
 * then dismisses the presenter's fragment.
 */
package app.onboarding.wizard

import app.starter.webview.WizardStep
import com.ecwid.android.ui.dashboard.wizard.placeorderwizard.PlaceOrderWizardBottomSheetFragment

internal class PlaceOrderDoneAction(
    private val fragment: PlaceOrderWizardBottomSheetFragment
) : (WizardStep) -> Unit {

    override fun invoke(step: WizardStep) {
        fragment.presenter.let {
            it.wizardTracker.trackAction("done")
            // Allowing state loss lets the dismissal go ahead even after the host has saved its
            // instance state.
            it.fragment.dismissAllowingStateLoss()
        }
    }
}
