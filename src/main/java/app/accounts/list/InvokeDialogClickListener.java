/*
 * Adapts a dashboard action to a dialog button: any click runs the action, whatever button or
 * dialog fired it.
 */
package app.accounts.list;

import android.content.DialogInterface;

import app.dashboard.today.DashboardActionLambda;

public final class InvokeDialogClickListener implements DialogInterface.OnClickListener {
    public final DashboardActionLambda callback;

    public InvokeDialogClickListener(DashboardActionLambda dashboardActionLambda) {
        this.callback = dashboardActionLambda;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.callback.invoke();
    }
}
