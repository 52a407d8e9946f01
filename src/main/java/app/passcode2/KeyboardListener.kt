/*
 * Turns a click on a passcode keyboard key into a character by mapping the clicked view's id
 * through PassCodeKeyboard.keyToChar, then appends it to the passcode view.
 */
package app.passcode2

import android.view.View
import com.ecwid.android.passcode.view.ChangePassCodeView
import com.ecwid.android.passcode.view.components.PassCodeKeyboard

class KeyboardListener(
    private val changePassCodeView: ChangePassCodeView
) : (View) -> Unit {

    override fun invoke(view: View) {
        with(changePassCodeView) {
            with(passCodeView) {
                // the pressed key is the clicked view
                val keyPressed = view.id
                appendDigit(PassCodeKeyboard.keyToChar(keyPressed))
            }
        }
    }
}
