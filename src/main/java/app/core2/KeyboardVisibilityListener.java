/*
 * Layout listener that, on each global layout pass, measures the visible window frame of its view
 * and tells the callback whether the soft keyboard is judged to be open.
 */
package app.core2;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final TryEmitReference callback;

    public final View view;

    public KeyboardVisibilityListener(View view, TryEmitReference callback) {
        this.view = view;
        this.callback = callback;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        Rect rect = new Rect();
        View view = this.view;
        view.getWindowVisibleDisplayFrame(rect);
        // abs is the height of the visible frame; a 2000 px root view with a 1200 px visible frame
        // hides 800 px, which is compared with approximateKeyboardHeight.
        int abs = Math.abs(rect.top - rect.bottom);
        // The keyboard counts as shown when the hidden part of the root view exceeds the threshold
        Boolean callback = Math.abs(view.getRootView().getHeight() - abs) > KeyboardVisibility.approximateKeyboardHeight;
        this.callback.invoke(callback);
    }
}
