/*
 * Handles the cancel button of the account-switching dialog. It hands the pending auth code and
 * store info back to the activity that started the dialog, with RESULT_CANCELED, and then closes
 * the dialog activity.
 */
package app.account;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.ecwid.android.common.StoreInfo;
import com.ecwid.android.multiaccount.AccountSwitchingDialogActivity;

public final class CancelAccountSwitchListener implements DialogInterface.OnClickListener {
    public final AccountSwitchingDialogActivity activity;
    public final String authCode;
    public final StoreInfo storeInfo;

    public CancelAccountSwitchListener(AccountSwitchingDialogActivity activity, StoreInfo storeInfo, String authCode) {
        this.activity = activity;
        this.storeInfo = storeInfo;
        this.authCode = authCode;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int index = AccountSwitchingDialogActivity.DEFAULT_VALUE;
        StoreInfo storeInfo = this.storeInfo;
        String authCode = this.authCode;
        Activity activity = this.activity;
        Intent intent = new Intent();
        intent.putExtra("EXTRA_AUTH_CODE", authCode);
        intent.putExtra("EXTRA_STORE_INFO", storeInfo);
        // setResult must come before finish, because the result is delivered when the activity
        // finishes. The extras match the confirm path, so the caller can tell which switch was
        // declined.
        activity.setResult(Activity.RESULT_CANCELED, intent);
        activity.finish();
    }
}
