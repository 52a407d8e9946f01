/*
 * On the view's first attach to a window, unregisters itself and asks the view to reapply window
 * insets, so it acts once per registration.
 */
package app.views;

import android.view.View;

public final class ViewAttachListener implements View.OnAttachStateChangeListener {
    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View view) {
        view.removeOnAttachStateChangeListener(this);
        view.requestApplyInsets();
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View view) {
    }
}
