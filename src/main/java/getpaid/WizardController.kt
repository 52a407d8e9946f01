package getpaid

import app.analytics6.LogSink
import app.starter.webview.SetupStep
import com.ecwid.android.ui.dashboard.wizard.getpaidwizard.GetPaidWizardBottomSheetFragment

/** The get-paid wizard's presenter: reports its steps and closes the sheet when a step is done. */
class WizardController(internal val fragment: GetPaidWizardBottomSheetFragment) {

    internal val wizardTracker = LogSink("Wizard / Get Paid")

    internal fun wizardFinisher(step: SetupStep) {
        wizardTracker.log("done")
        fragment.dismissAllowingStateLoss()
    }
}
