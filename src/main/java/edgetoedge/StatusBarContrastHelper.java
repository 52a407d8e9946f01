/*
 * Turns off the enforced contrast behind the status bar of the given window.
 */
package edgetoedge;

import android.view.Window;

public final class StatusBarContrastHelper {
    public static void disableContrast(final Window window) {
        window.setStatusBarContrastEnforced(false);
    }
}
