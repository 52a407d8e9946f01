/*
 * When the effect leaves composition, this dismisses the dialog first and then disposes the
 * composition of the dialog's compose view.
 */
package app.dialog;

import androidx.compose.runtime.DisposableEffectResult;

public final class DialogDisposable implements DisposableEffectResult {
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
