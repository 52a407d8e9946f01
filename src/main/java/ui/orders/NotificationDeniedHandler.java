package ui.orders;

import app.notifications2.NotificationsModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs when the notification permission is denied: publishes whether order notifications are now on (the
 * preference and the system switch), so the screens that show it follow.
 */
public final class NotificationDeniedHandler implements Function0<Unit> {

    public final NotificationPermissionController controller;

    public NotificationDeniedHandler(NotificationPermissionController controller) {
        this.controller = controller;
    }

    @Override
    public Unit invoke() {
        NotificationsModel.enabledSubject.onNext(controller.activityHost.getOrderEnablement().enabled);
        return Unit.INSTANCE;
    }
}
