/*
 * Dialog click listener that calls the stored InvokeCallback on any click, whatever the dialog or
 * button.
 */
package app.core2;

import android.content.DialogInterface;

public final class Function0DialogListener implements DialogInterface.OnClickListener {
    public final InvokeCallback action;

    public Function0DialogListener(InvokeCallback invokeCallback) {
        action = invokeCallback;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        action.invoke();
    }
}
