package app.dialog;

import b2.k0_2;

public final class DialogDisposable implements k0_2 {
    public final ComposeDialog dialog;

    public DialogDisposable(ComposeDialog composeDialog) {
        this.dialog = composeDialog;
    }

    @Override
    public final void dispose() {
        ComposeDialog composeDialog = this.dialog;
        composeDialog.dismiss();
        composeDialog.composeView.disposeComposition();
    }
}
