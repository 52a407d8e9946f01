/*
 * Handles the blog switch in notification settings. It records the toggle in the view model state,
 * then brings the blog subscription in line with the switch. When the switch is turned on without
 * notification enablement, it asks for permission. Finally it reports the change to analytics and
 * syncs user properties.
 */
package app.notifications3;

import android.widget.CompoundButton;

import app.analytics.PushValue;
import app.notifications.NotificationsAnalytics;
import app.notifications2.NotificationsModel;

import com.ecwid.android.settings.notifications.view.NotificationsSettingsAction;
import com.ecwid.android.settings.notifications.view.NotificationsSettingsFragment;
import com.ecwid.android.settings.notifications.view.NotificationsSettingsViewModel;

public final class BlogSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final NotificationsSettingsFragment fragment;

    public BlogSwitchListener(NotificationsSettingsFragment notificationsSettingsFragment) {
        this.fragment = notificationsSettingsFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        NotificationsSettingsViewModel viewModel = this.fragment.getViewModel();
        // getClass only forces a NullPointerException if the fragment has no view model.
        viewModel.getClass();
        app.notifications3.BlogToggled event = new app.notifications3.BlogToggled(isChecked);
        viewModel.updateState(event);
        // Turning on subscribes only when the stored enablement is off, passing
        // enabledByNotifications as the second argument. It asks for permission only while that
        // flag is false. For example, enabled=false with enabledByNotifications=false does both.
        if (isChecked) {
            NotificationsModel.Enablement enablement = viewModel.repository.getBlogEnablement();
            boolean push = enablement.enabled;
            boolean permissionGranted = enablement.enabledByNotifications;

            if (!push) {
                viewModel.updateBlogSubscription(true, permissionGranted);
            }
            if (!permissionGranted) {
                viewModel.dispatchAction(NotificationsSettingsAction.RequestNotificationPermission.INSTANCE);
            }
        } else {
            // Turning off always unsubscribes, passing true as the second argument whatever the
            // stored enablement is.
            viewModel.updateBlogSubscription(false, true);
        }

        PushValue pushNewArticle = PushValue.PUSH_NEW_ARTICLE;
        NotificationsAnalytics pushButtonsAnalytics = viewModel.stateUpdater;
        // Analytics run after the state and subscription updates, in both directions.
        pushButtonsAnalytics.trackSetupChanged(pushNewArticle, isChecked);
        pushButtonsAnalytics.syncUserProperties();
    }

}
