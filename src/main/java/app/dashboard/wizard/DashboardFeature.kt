/*
 * Callback that closes the wizard edit-site sheet with dismissAllowingStateLoss, which does not
 * fail after the host has saved its state.
 */
package app.dashboard.wizard

import com.ecwid.android.ui.dashboard.wizard.editsitewizard.view.WizardEditSiteBottomSheetDialog

class DashboardFeature(
    private val wizardEditSiteBottomSheetDialog: WizardEditSiteBottomSheetDialog
) : () -> Unit {

    override fun invoke() {
        wizardEditSiteBottomSheetDialog
            .dismissAllowingStateLoss()
    }
}
