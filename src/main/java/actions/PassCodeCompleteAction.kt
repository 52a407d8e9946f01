package actions

import com.ecwid.android.passcode.view.components.PassCodeView

/** Posted once the last digit is entered: hands the entered code to the view's end listener. */
class PassCodeCompleteAction(private val view: PassCodeView) : Runnable {
    override fun run() {
        view.onEndListener?.invoke(view, view.getText())
    }
}
