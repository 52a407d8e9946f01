/*
 * Handles the orders switch in notification settings. It feeds an OrdersToggled event into the
 * view model, then subscribes or unsubscribes order notifications to match. When turned on without
 * notification enablement, it requests permission. Each toggle ends with an analytics event and a
 * user property sync.
 */
package app.notifications3;

import android.widget.CompoundButton;

import app.analytics.PushValue;
import app.notifications.NotificationsAnalytics;
import app.notifications2.NotificationsModel;

import com.ecwid.android.settings.notifications.view.NotificationsSettingsAction;
import com.ecwid.android.settings.notifications.view.NotificationsSettingsFragment;
import com.ecwid.android.settings.notifications.view.NotificationsSettingsViewModel;

public final class OrdersSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final NotificationsSettingsFragment fragment;

    public OrdersSwitchListener(NotificationsSettingsFragment notificationsSettingsFragment) {
        this.fragment = notificationsSettingsFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        NotificationsSettingsViewModel viewModel = this.fragment.getViewModel();
        // Throws NullPointerException here if the fragment returns no view model.
        viewModel.getClass();
        OrdersToggled event = new OrdersToggled(isChecked);
        viewModel.updateState(event);
        // When on, it subscribes only if order enablement is off, forwarding
        // enabledByNotifications, and requests permission only if that flag is false. For example,
        // enabled=true with enabledByNotifications=false skips the subscribe but still asks for
        // permission.
        if (isChecked) {
            NotificationsModel.Enablement enablement = viewModel.repository.getOrderEnablement();
            boolean push = enablement.enabled;
            boolean permissionGranted = enablement.enabledByNotifications;

            if (!push) {
                viewModel.updateOrdersSubscription(true, permissionGranted);
            }
            if (!permissionGranted) {
                viewModel.dispatchAction(NotificationsSettingsAction.RequestNotificationPermission.INSTANCE);
            }
        } else {
            // When off, it always unsubscribes with true as the second argument.
            viewModel.updateOrdersSubscription(false, true);
        }

        PushValue pushNewOrder = PushValue.PUSH_NEW_ORDER;
        NotificationsAnalytics pushButtonsAnalytics = viewModel.stateUpdater;
        // Tracking happens after the state and subscription changes, whichever way the switch
        // moved.
        pushButtonsAnalytics.trackSetupChanged(pushNewOrder, isChecked);
        pushButtonsAnalytics.syncUserProperties();
    }
}
