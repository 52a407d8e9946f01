/*
 * Handles the confirm button of the account-switching dialog. It hands the pending auth code and
 * store info back to the starting activity with RESULT_OK, and then closes the dialog activity.
 */
package app.account;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.ecwid.android.common.StoreInfo;
import com.ecwid.android.multiaccount.AccountSwitchingDialogActivity;

public final class ConfirmAccountSwitchListener implements DialogInterface.OnClickListener {
    public final AccountSwitchingDialogActivity activity;
    public final String authCode;
    public final StoreInfo storeInfo;

    public ConfirmAccountSwitchListener(AccountSwitchingDialogActivity activity, StoreInfo storeInfo, String authCode) {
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
        // RESULT_OK is the only difference from the cancel listener. setResult must come before
        // finish, because the caller reads EXTRA_AUTH_CODE and EXTRA_STORE_INFO from this intent
        // once the activity finishes.
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
