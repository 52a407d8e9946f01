/*
 * Dialog click listener that opens the system app-details settings screen for the app that hosts
 * the requester's fragment.
 */
package app.core2;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

public final class OpenAppSettingsListener implements DialogInterface.OnClickListener {
    public final PermissionRequester requester;

    public OpenAppSettingsListener(PermissionRequester requester) {
        this.requester = requester;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        PermissionRequester requester = this.requester;
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        Fragment fragment = requester.fragment;
        // The data URI is "package:" followed by the context's package name. requireContext throws
        // if the fragment is not attached.
        intent.setData(Uri.parse("package:" + fragment.requireContext().getPackageName()));
        intent.addFlags(268435456);
        fragment.startActivity(intent);
    }
}
