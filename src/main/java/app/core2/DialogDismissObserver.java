/*
 * Lifecycle observer that, when its owner is destroyed, dismisses the PermissionRequester's dialog
 * if one exists and drops the reference to it.
 */
package app.core2;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class DialogDismissObserver implements LifecycleEventObserver {
    public final PermissionRequester owner;

    public DialogDismissObserver(PermissionRequester permissionRequester) {
        owner = permissionRequester;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            PermissionRequester permissionRequester = owner;
            androidx.appcompat.app.AlertDialog dialog = permissionRequester.getDialog();
            if (dialog != null) {
                dialog.dismiss();
            }
            // Cleared even when there was no dialog, so the requester holds no dialog after
            // destroy.
            permissionRequester.setDialog(null);
        }
    }
}
