/*
 * Dialog button listener that invokes the stored ModeFunctionRefG action on each click, ignoring
 * the dialog and button index it receives.
 */
package app.customers.editor;

import android.content.DialogInterface;

import app.dashboard.ModeFunctionRefG;

public final class NegativeDialogListener implements DialogInterface.OnClickListener {
    public final ModeFunctionRefG action;

    public NegativeDialogListener(ModeFunctionRefG action) {
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        action.invoke();
    }
}
