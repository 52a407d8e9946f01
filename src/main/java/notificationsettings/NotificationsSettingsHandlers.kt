package notificationsettings

import com.ecwid.android.settings.notifications.view.NotificationsSettingsFragment

/** The notification settings screen's store; the screen reads it before it opens the sounds screen. */
class SettingsStore

/** The card's back arrow: leaves the notification settings screen. */
internal class BackClickListener(private val fragment: NotificationsSettingsFragment) : () -> Unit {
    override fun invoke() = fragment.onBackPressed()
}

/** The notification permission was granted: the switches show the subscriptions as they now stand. */
internal class PermissionGrantedHandler(private val fragment: NotificationsSettingsFragment) : () -> Unit {
    override fun invoke() = fragment.viewModel.refresh()
}

/** The notification permission was refused: the switches go back to what the system allows. */
internal class PermissionDeniedHandler(private val fragment: NotificationsSettingsFragment) : () -> Unit {
    override fun invoke() = fragment.viewModel.refresh()
}
