package app.wizard.page

import com.ecwid.android.ui.dashboard.wizard.productwizard.view.WizardProductBottomSheetDialog

/**
 * Callback to dismiss the wizard product bottom sheet dialog.
 * Dismisses the dialog allowing state loss.
 *
 * @param dialog The wizard product bottom sheet dialog to be dismissed.
 */
class WizardDialogDismissReference(
    private val dialog: WizardProductBottomSheetDialog
) : () -> Unit {
    /**
     * Allowing state loss avoids the IllegalStateException a plain dismiss throws after the host
     * has saved its state.
     */
    override fun invoke() {
        dialog.dismissAllowingStateLoss()
    }
}
