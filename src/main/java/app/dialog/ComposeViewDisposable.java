/*
 * Tears down a dialog's compose view when its effect leaves composition. It first disposes the
 * composition, then clears the view_tree_lifecycle_owner tag, then removes the view from its
 * WindowManager at once rather than on a later frame.
 */
package app.dialog;

import androidx.compose.runtime.DisposableEffectResult;

public final class ComposeViewDisposable implements DisposableEffectResult {
    public final DialogView composition;

    public ComposeViewDisposable(DialogView abstractComposeView) {
        this.composition = abstractComposeView;
    }

    @Override
    public final void dispose() {
        DialogView abstractComposeView = this.composition;
        abstractComposeView.disposeComposition();
        abstractComposeView.setTag(i6.a_2.view_tree_lifecycle_owner, null);
        abstractComposeView.windowManager.removeViewImmediate(abstractComposeView);
    }
}
