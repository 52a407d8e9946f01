package app.wizard.page

import app.starter.webview.WizardSheetEvent
import com.ecwid.android.ui.dashboard.wizard.productwizard.view.WizardProductBottomSheetDialog

/**
 * Callback of the wizard product bottom sheet dialog that tells its presenter to close.
 *
 * @param dialog The wizard product bottom sheet dialog.
 */
class WizardDialogCloseCallback(
    private val dialog: WizardProductBottomSheetDialog,
) : (WizardSheetEvent) -> Unit {
    /**
     * The event value is ignored: every event closes. Nothing happens while the presenter is null.
     */
    override fun invoke(result: WizardSheetEvent) {
        dialog.presenter?.onClose()
    }
}
