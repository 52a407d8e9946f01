package app.navigation2;

import android.app.Activity;

import app.cms.ActivityRouter;

public final class CurrentActivityProvider implements navigation.ActivityProvider {
    @Override // navigation.ActivityProvider
    public Activity invoke() {
        ActivityRouter router = AppNavigatorHolder.currentRouter;
        if (router != null) {
            return router.activity;
        }
        return null;
    }
}
