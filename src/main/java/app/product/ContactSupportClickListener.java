/*
 * Positive-button handler for the unlimited-plan alert: on click it only calls the presenter's
 * dismiss callback, ignoring the dialog and which button was pressed.
 */
package app.product;

import android.content.DialogInterface;

public final class ContactSupportClickListener implements DialogInterface.OnClickListener {
    public final UnlimitedPlanDialogPresenter owner;

    public ContactSupportClickListener(UnlimitedPlanDialogPresenter owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.owner.dismissCallback.onDismiss();
    }
}
