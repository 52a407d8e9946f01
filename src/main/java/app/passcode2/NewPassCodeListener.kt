/*
 * Saves the first passcode entry on the presenter as newPassCode, then switches to the re-enter
 * stage, where ConfirmPassCodeListener compares against it.
 */
package app.passcode2

import com.ecwid.android.passcode.view.ChangePassCodeFragment
import com.ecwid.android.passcode.view.components.PassCodeView

class NewPassCodeListener(
    private val fragment: ChangePassCodeFragment
) : (PassCodeView, String) -> Unit {
    override fun invoke(view: PassCodeView, passcode: String) {
        with(fragment.presenter) {
            this.newPassCode = passcode
            this.view?.switchStage(ChangePassCodeFragment.Stage.RE_ENTER_NEW, true)
        }
    }
}
