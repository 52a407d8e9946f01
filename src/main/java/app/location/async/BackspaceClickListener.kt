/*
 * Shortens the lock screen's entered code by one digit and redraws its dots.
 */
package app.location.async

import android.view.View
import com.ecwid.android.passcode.view.lockscreen.LockScreenActivity

/** The lock screen's backspace: drops the last entered digit. */
class BackspaceClickListener(private val activity: LockScreenActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        with(activity.passCodeView) {
            // On an empty code setLength(-1) would throw, so a press with no digits changes
            // nothing.
            if (code.isNotEmpty()) {
                code.setLength(code.length - 1)
                updateDots()
            }
        }
    }
}
