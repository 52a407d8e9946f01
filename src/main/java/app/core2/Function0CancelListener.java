/*
 * Dialog click listener that runs the stored Function0 on any click, whatever the dialog or
 * button.
 */
package app.core2;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class Function0CancelListener implements DialogInterface.OnClickListener {
    public final Function0 action;

    public Function0CancelListener(Function0 function0) {
        action = function0;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        action.invoke();
    }
}
