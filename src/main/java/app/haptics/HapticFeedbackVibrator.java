/*
 * Implements HapticCallback by having the wrapped View2 perform haptic feedback with constant 9 on
 * each vibrate call.
 */
package app.haptics;

import platform.View2;

public final class HapticFeedbackVibrator implements HapticCallback {
    public final View2 view;

    public HapticFeedbackVibrator(View2 view2) {
        this.view = view2;
    }

    @Override
    public final void vibrate() {
        this.view.performHapticFeedback(9);
    }
}
