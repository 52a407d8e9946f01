/*
 * Declares the notifications module under the path features/notifications, depending on the UI
 * group and utils modules, as one shared static instance.
 */
package app.notifications2;

import app.auth3.AppModule;

import app.di10.UiGroup;
import app.di10.UtilsFeature;

public final class NotificationsFeature extends AppModule {
    public static final NotificationsFeature feature = new NotificationsFeature("features/notifications", new AppModule[]{UiGroup.UI, UtilsFeature.INSTANCE});

    public NotificationsFeature(String str, AppModule[] appModuleArr) {
        super(str, appModuleArr);
    }
}
