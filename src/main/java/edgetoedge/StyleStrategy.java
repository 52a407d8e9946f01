/*
 * Contract for styling a window's status and navigation bars from two styles and dark flags.
 */
package edgetoedge;

import android.view.View;
import android.view.Window;

public interface StyleStrategy {
    void applyStyle(StatusBarStyle statusBar, StatusBarStyle navigationBar, Window window, View rootView, boolean isDarkStatusBar, boolean isDarkNavigationBar);
}
