package app.navigation;

import android.content.Context;
import android.content.Intent;

import screens.ActivityDestination;

public final class PackageLaunchRoute implements ActivityDestination {
    public PackageLaunchRoute() {
    }

    @Override
    public Intent createIntent(Context context) {
        Intent intent = new Intent("com.ionos.ecommerce.Free");
        // Restricts resolution of the action to this app's own package.
        intent.setPackage(context.getPackageName());
        // 335544320 is 0x14000000, FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP.
        intent.setFlags(335544320);
        return intent;
    }

    @Override
    public String getRouteKey() {
        return getClass().getName();
    }
}
