package settings

import android.content.Context
import android.content.Intent
import android.provider.Settings

/**
 * Opens the system settings where the user grants what the app asked for and was refused, such as the app's
 * notification settings after the notification permission was denied.
 */
class SettingsLauncher {

    fun openNotificationSettings(context: Context) {
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
