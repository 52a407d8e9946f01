/*
 * Runs a restart action once, at the next global layout of the target view. The listener removes
 * itself before invoking the action, so later layout passes, including any the action triggers, do
 * not run it again.
 */
package app.ui.layout;

import android.view.View;
import android.view.ViewTreeObserver;

import com.ecwid.android.uikit.widgets.animated.RestartAction;

public final class OneShotLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View target;
    public final RestartAction onLayout;

    public OneShotLayoutListener(View view, RestartAction restartAction) {
        this.target = view;
        this.onLayout = restartAction;
    }

    @Override
    public void onGlobalLayout() {
        this.target.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        this.onLayout.invoke();
    }
}
