/*
 * Runnable that hides a view when it runs, unless it was created with visible set to true; the
 * flag is fixed at construction.
 */
package inapps;

import android.view.View;

import app.views.ViewUtils;

public final class DeferredViewHider implements java.lang.Runnable {

    public final boolean visible;

    public final View view;

    public DeferredViewHider(View view, boolean visible) {
        this.visible = visible;
        this.view = view;
    }

    @java.lang.Override()
    public final void run() {
        if (!visible) {
            ViewUtils.hide(view);
        }
    }
}
