/*
 * Resets the change-pass-code screen. It empties the digits held in the pass code view, redraws
 * the dots to match, and hides the hint view if it is showing.
 */
package app.passcode2;

import android.view.View;

import com.ecwid.android.passcode.view.ChangePassCodeView;
import com.ecwid.android.passcode.view.components.PassCodeView;

public final class PassCodeClearRunnable implements Runnable {
    public final ChangePassCodeView screen;

    public PassCodeClearRunnable(ChangePassCodeView changePassCodeView) {
        this.screen = changePassCodeView;
    }

    @Override
    public final void run() {
        ChangePassCodeView changePassCodeView = this.screen;
        PassCodeView passCodeView = changePassCodeView.passCodeView;
        if (passCodeView == null) {
            passCodeView = null;
        }
        // Emptying the buffer alone does not change the display; updateDots must follow to redraw
        // an empty row.
        passCodeView.code.setLength(0);
        passCodeView.updateDots();
        View hintView = changePassCodeView.hintView;
        // Visibility 0 is View.VISIBLE and 8 is View.GONE. The hint is taken out of the layout
        // only when it is currently visible.
        if ((hintView == null ? null : hintView).getVisibility() == 0) {
            View shownHintView = changePassCodeView.hintView;
            if (shownHintView == null) {
                shownHintView = null;
            }
            shownHintView.setVisibility(8);
        }
    }
}
