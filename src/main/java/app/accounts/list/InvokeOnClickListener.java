/*
 * Dialog button listener that runs a switch-account action on click, ignoring the dialog and the
 * button index.
 */
package app.accounts.list;

import android.content.DialogInterface;

public final class InvokeOnClickListener implements DialogInterface.OnClickListener {
    public final SwitchAccountLambda callback;

    public InvokeOnClickListener(SwitchAccountLambda switchAccountLambda) {
        this.callback = switchAccountLambda;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.callback.invoke();
    }
}
