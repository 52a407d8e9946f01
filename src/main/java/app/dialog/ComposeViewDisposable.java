package app.dialog;

import b2.k0_2;

public final class ComposeViewDisposable implements k0_2 {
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
