/*
 * Starts the splash activity with three boolean extras copied from the public fields, which
 * callers set before calling launchSplash.
 */
package app.core2;

import android.content.Context;
import android.content.Intent;

import com.ecwid.android.whitelabelwelcome.AbstractWhiteLabelWelcomeActivity;

public final class LogoutIntentBuilder {
    public boolean openSignUp;
    public boolean showSuspended;
    public boolean afterLogout;

    public LogoutIntentBuilder() {
    }

    public final void launchSplash(Context context) {
        // Setting the package limits resolution to that one package, so the action string alone
        // cannot open another app's activity.
        Intent intent = new Intent("com.ionos.ecommerce.Splash");
        intent.setPackage("com.ionos.ecommerce");
        intent.putExtra("afterLogout", this.afterLogout);
        intent.putExtra("openSignUp", this.openSignUp);
        intent.putExtra("showSuspended", this.showSuspended);
        int flag = AbstractWhiteLabelWelcomeActivity.NO_FLAGS;
        intent.putExtra("showSuspended", this.showSuspended);
        // setFlags replaces the whole flag set rather than adding to it.
        intent.setFlags(335544320);
        context.startActivity(intent);
    }
}
