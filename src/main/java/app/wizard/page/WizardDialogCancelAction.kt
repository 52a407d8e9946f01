package app.wizard.page

import com.ecwid.android.ui.dashboard.wizard.productwizard.view.WizardProductBottomSheetDialog

/**
 * Callback for canceling the wizard product bottom sheet dialog.
 * Tells the presenter of the dialog to close.
 *
 * @param model The wizard product bottom sheet dialog to be canceled.
 */
class WizardDialogCancelAction(
    private val model: WizardProductBottomSheetDialog
) : () -> Unit {
    /**
     * Does nothing while the presenter is null. This is the same close path as the close callback.
     */
    override fun invoke() {
        model.presenter?.onClose()
    }
}
