/*
 * When run, hides the view through ViewUtils.hide, resets its alpha to fully opaque, and then
 * calls onDone.
 */
package app.transition2;

import android.view.View;

import org.jetbrains.annotations.NotNull;

import app.cardwidget.ResetCardWidgetFlag;
import app.views.ViewUtils;

public final class ViewFadeInRunnable implements Runnable {

    @NotNull
    public final View view;
    @NotNull
    public final ResetCardWidgetFlag onDone;

    public ViewFadeInRunnable(@NotNull View view, @NotNull ResetCardWidgetFlag onDone) {
        this.view = view;
        this.onDone = onDone;
    }

    @Override
    public final void run() {
        final View view = this.view;

        ViewUtils.hide(view);
        // Alpha is reset after hiding, so the view appears fully opaque the next time it is shown.
        view.setAlpha(1f);

        this.onDone.invoke();
    }
}
