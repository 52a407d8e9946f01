/*
 * The window operations a dialog view needs: reading the visible display frame, excluding system
 * gestures over a width-by-height area, and applying new layout params through a WindowManager.
 */
package app.dialog;

import android.graphics.Rect;
import android.view.View;
import android.view.WindowManager;

public interface WindowHelper {
    public abstract void getVisibleDisplayFrame(View view, Rect rect);

    public abstract void setGestureExclusion(DialogView dialogView, int width, int height);

    public abstract void updateViewLayout(WindowManager windowManager, DialogView dialogView, WindowManager.LayoutParams layoutParams);
}
