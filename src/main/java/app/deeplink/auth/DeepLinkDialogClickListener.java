/*
 * Dialog click handler that ignores which button was pressed and calls
 * LogoutIntentBuilder.launchSplash with the held deep-link activity's application object.
 */
package app.deeplink.auth;

import android.content.DialogInterface;

import com.ecwid.android.EcwidApplication;
import com.ecwid.android.deeplinks.activities.DeepLinkHandlingActivity;

import app.core2.LogoutIntentBuilder;

public final class DeepLinkDialogClickListener implements DialogInterface.OnClickListener {

    public final DeepLinkHandlingActivity activity;

    public DeepLinkDialogClickListener(DeepLinkHandlingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The application is fetched at click time rather than at construction, so the activity
        // must still be usable when the dialog is clicked.
        EcwidApplication this0 = activity.getEcwidApplication();
        new LogoutIntentBuilder().launchSplash(this0);
    }
}
