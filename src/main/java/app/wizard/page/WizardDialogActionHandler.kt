package app.wizard.page

import androidx.fragment.app.DialogFragment as SheetDialog
import com.ecwid.android.ui.dashboard.wizard.productwizard.view.WizardProductBottomSheetDialog

/**
 * For kind 0, performs the action defined in the presenter of the wizard product bottom sheet dialog
 * and returns [Unit]; otherwise dismisses the sheet dialog and returns true.
 *
 * @param self The wizard product bottom sheet dialog for kind 0, else the sheet dialog.
 */
class WizardDialogActionHandler(private val self: Any, private val kind: Int
) : () -> Any {
    /**
     * Returns Any because kind 0 yields Unit and other kinds yield true. A self of the wrong type
     * throws ClassCastException.
     */
    override fun invoke(): Any {
        return when (kind) {
        0 -> {
            (self as WizardProductBottomSheetDialog).presenter?.onAction()
            Unit
        }
            else -> {
                (self as SheetDialog).dismiss()
                true
            }
        }
    }
}
