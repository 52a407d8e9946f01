package app.passcode2

import com.ecwid.android.passcode.view.ChangePassCodeFragment
import com.ecwid.android.passcode.view.components.PassCodeView
import kotlinx.coroutines.launch

class ConfirmPassCodeListener(
    private val fragment: ChangePassCodeFragment
) : (PassCodeView, String) -> Unit {

    /**
     * Checks the second entry against the passCode saved by NewPassCodeListener; a match launches
     * nothing if scope is null.
     */
    override fun invoke(view: PassCodeView, passcode: String) {
        with(fragment.presenter) {
            // confirmation differs from the new passcode: show the current stage again
            if (passcode != this.newPassCode) {
                this.view?.showCurrentStage()
            } else {
                // confirmation matches: launch the passcode coroutine
                viewScope?.launch { applyPassCodeType(passcode) }
            }
        }
    }
}
