/*
 * Returns the activity held by the provider stored in AppNavigatorHolder.activityProvider, reading
 * that static field on each call, or null while it is unset.
 */
package app.navigation2;

import android.app.Activity;

import app.cms.ActivityProvider;

public final class CurrentActivityProvider implements navigation.ActivityProvider {
    @Override // navigation.ActivityProvider
    public Activity invoke() {
        ActivityProvider router = AppNavigatorHolder.activityProvider;
        if (router != null) {
            return router.activity;
        }
        return null;
    }
}
