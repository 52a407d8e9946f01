package app.navigation2;

import app.cms.ActivityProvider;

public final class AppNavigatorHolder {
    public static ActivityProvider activityProvider;
    public static final ScreenFactory navigator;

    static {
        // The storefront variant, initialised once at class load. activityProvider starts null.
        ScreenFactory type = new ScreenFactory(0);
        type.renderCurrentState();
        navigator = type;
    }
}
