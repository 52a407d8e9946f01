/*
 * On click, opens the notification sounds screen through the tracker's default navigator. The
 * settings store lookup before it only throws NullPointerException if the view model or store is
 * null.
 */
package app.notifications3;

import android.view.View;

import app.api.AnalyticsTracker;
import app.screens.NotificationSoundsScreen;

import com.ecwid.android.settings.notifications.view.NotificationsSettingsFragment;

public final class HelpClickListener implements View.OnClickListener {
    public final NotificationsSettingsFragment fragment;

    public HelpClickListener(NotificationsSettingsFragment notificationsSettingsFragment) {
        this.fragment = notificationsSettingsFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.getViewModel().getSettingsStore().getClass();
        AnalyticsTracker.INSTANCE.getClass();
        AnalyticsTracker.defaultNavigator().navigateTo(new NotificationSoundsScreen());
    }
}
