/*
 * Dialog button listener that runs the stored action on each click, whatever the dialog or button
 * index.
 */
package app.customers.editor;

import android.content.DialogInterface;

import app.dashboard.ModeFunctionRefD;

public final class ConfirmDialogListener implements DialogInterface.OnClickListener {
    public final ModeFunctionRefD action;

    public ConfirmDialogListener(ModeFunctionRefD action) {
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        action.invoke();
    }
}
