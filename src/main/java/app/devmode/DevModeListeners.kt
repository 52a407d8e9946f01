package app.devmode

import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import android.widget.Toast
import app.bindings.DevModeBinding
import app.config.NotificationType
import app.core2.subscribeAsync
import app.notifications2.NotificationData
import app.notifications2.NotificationHelper
import com.ecwid.android.ui.devmode.DevModeFragment
import org.koin.core.context.GlobalContext

/** The developer screen's rate switch: whether the rate inquirer is forced to show. */
internal class DevModeSwitchListener(private val fragment: DevModeFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        fragment.preferences.preferences.edit().putBoolean("showRateInquirer", isChecked).apply()
    }
}

/** The developer screen's blog switch: whether the blog inquirer is forced to show. */
internal class DevModeRateSwitchListener(private val fragment: DevModeFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        fragment.preferences.preferences.edit().putBoolean("showBlogInquirer", isChecked).apply()
    }
}

/** The developer screen's trial end button: shows the trial end notification, which opens the trial end screen. */
internal class DevModeClickListener : View.OnClickListener {
    override fun onClick(view: View) {
        val notifier: NotificationHelper = GlobalContext.get().get()
        val intent = Intent(Intent.ACTION_VIEW)
            .putExtra("notification_type_extra", NotificationType.TRIAL_END.bundleName)
            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        notifier.postNotification(
            NotificationData(
                notificationId = notifier.random.nextInt(),
                notificationChannel = NotificationHelper.NotificationChannelId.TRIAL_END_REMINDER,
                notificationGroup = NotificationHelper.NotificationGroup.TRIAL_END,
                contentTitle = "Trial ends",
                contentIntent = notifier.createPendingIntent(intent),
            )
        )
    }
}

/** The developer screen's crash button: crashes the app, to try the crash reports. */
internal class DevModeResetListener : View.OnClickListener {
    override fun onClick(view: View) {
        throw RuntimeException("Crash asked for on the developer screen")
    }
}

/**
 * The developer screen's incomplete order button: flips the latest order between incomplete and reloaded
 * ([OrderIncompleteToggle]), tells what was done, and relabels the button.
 */
internal class DevModeBindingListener(
    private val binding: DevModeBinding,
    private val fragment: DevModeFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        subscribeAsync({ message: String ->
            if (message.isNotBlank()) Toast.makeText(view.context, message, Toast.LENGTH_SHORT).show()
            subscribeAsync(NonBlankTextSetter(binding), task = OrderIncompleteLabel(fragment))
        }, task = OrderIncompleteToggle(fragment))
    }
}
