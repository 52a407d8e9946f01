/*
 * Click listener for the retry dialog's cancel action. It logs "cancel" to the shared retry log
 * sink and then calls the callback's onClose.
 */
package app.retry;

import android.content.DialogInterface;

import com.ecwid.android.retry.main.RetryDialogFragment;

public final class CancelClickListener implements DialogInterface.OnClickListener {

    public final RetryDialogFragment fragment;
    public final RetryDialogFragment.DialogCallback callbacks;

    public CancelClickListener(RetryDialogFragment fragment, RetryDialogFragment.DialogCallback callbacks) {
        this.fragment = fragment;
        this.callbacks = callbacks;

    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Logging comes first, then the callback. The dialog and which arguments are ignored, so
        // every button wired to this listener behaves the same.
        RetryStrings.retryDialogTitle.log("cancel");
        this.callbacks.onClose();

    }
}
