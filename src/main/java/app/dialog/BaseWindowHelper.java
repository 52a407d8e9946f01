/*
 * Default WindowHelper for dialog windows: it reads the visible display frame from the compose
 * view and pushes layout params through the WindowManager. Gesture exclusion is left empty so that
 * subclasses such as GestureWindowHelper can supply it.
 */
package app.dialog;

import android.graphics.Rect;
import android.view.View;
import android.view.WindowManager;

public class BaseWindowHelper implements WindowHelper {
    @Override
    public final void getVisibleDisplayFrame(View composeView, Rect rect) {
        composeView.getWindowVisibleDisplayFrame(rect);
    }

    @Override
    public void setGestureExclusion(DialogView dialogView, int width, int height) {
    }

    @Override
    public final void updateViewLayout(WindowManager windowManager, DialogView view, WindowManager.LayoutParams params) {
        windowManager.updateViewLayout(view, params);
    }
}
