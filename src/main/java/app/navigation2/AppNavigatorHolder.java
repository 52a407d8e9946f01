package app.navigation2;

import app.cms.ActivityRouter;

public final class AppNavigatorHolder {
    public static ActivityRouter currentRouter;
    public static final ScreenFactory store;

    static {
        // The storefront variant, initialised once at class load. currentRouter starts null.
        ScreenFactory type = new ScreenFactory(0);
        type.initialize();
        store = type;
    }
}
