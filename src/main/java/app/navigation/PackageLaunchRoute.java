/*
 * Cicerone activity screen that launches by a custom action string instead of a component class.
 * setPackage limits resolution to this app's own package, and the class name is the key.
 */
package app.navigation;

import android.content.Context;
import android.content.Intent;

import android.os.Bundle;

import com.github.terrakok.cicerone.androidx.ActivityScreen;

public final class PackageLaunchRoute implements ActivityScreen {
    public PackageLaunchRoute() {
    }

    @Override
    public Intent createIntent(Context context) {
        Intent intent = new Intent("com.ionos.ecommerce.Free");
        intent.setPackage(context.getPackageName());
        // setFlags overwrites any flags already on the intent instead of adding to them.
        intent.setFlags(335544320);
        return intent;
    }

    @Override
    public String getScreenKey() {
        return getClass().getName();
    }

    @Override
    public Bundle getStartActivityOptions() {
        return null;
    }
}
