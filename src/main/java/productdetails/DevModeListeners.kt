package productdetails

import android.content.Intent
import android.view.View
import app.config.NotificationType
import app.core2.subscribeAsync
import app.devmode.FirstOrderProvider
import app.notifications2.BlogNotificationBuilder
import app.notifications2.BlogNotificationData
import app.notifications2.NotificationData
import app.notifications2.NotificationHelper
import chatstate.SupportChatState
import com.ecwid.android.data.orders.objects.Order
import com.ecwid.android.ui.devmode.DevModeFragment
import com.ecwid.android.ui.supportchat.ChatNotificationActivity
import kotlinx.coroutines.launch

// The developer screen's notification buttons. Each takes the screen and the kind tag that the screen passes.

/** Shows a support chat message notification, as a chat push shows it. */
internal class DevModeSecondaryListener(private val fragment: DevModeFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val notifier = fragment.orderNotifier
        val intent = Intent(notifier.context, ChatNotificationActivity::class.java)
            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        notifier.postNotification(
            NotificationData(
                notificationId = notifier.random.nextInt(),
                notificationChannel = NotificationHelper.NotificationChannelId.CHAT_CHANNEL,
                notificationGroup = NotificationHelper.NotificationGroup.CHAT,
                contentTitle = "Support",
                contentText = "A test message from support",
                contentIntent = notifier.createPendingIntent(intent),
            )
        )
    }
}

/** Shows a new blog article notification, as a blog push shows it. */
internal class DevModeTertiaryListener(private val fragment: DevModeFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val notifier = fragment.orderNotifier
        val intent = Intent(Intent.ACTION_VIEW)
            .putExtra("notification_type_extra", NotificationType.ARTICLE.bundleName)
            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        notifier.scope.launch {
            BlogNotificationBuilder(BlogNotificationData(title = "A test article"), notifier, intent, null, "").build()
        }
    }
}

/** Shows the order reminder notification for the first stored order. */
internal class DevModeActionListener(private val fragment: DevModeFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        subscribeAsync({ order: Order ->
            val intent = Intent(Intent.ACTION_VIEW)
                .putExtra("notification_type_extra", NotificationType.ORDER_REMINDER.bundleName)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            fragment.orderNotifier.scheduleOrderReminder(intent, order.orderId)
        }, task = FirstOrderProvider(fragment))
    }
}

/** Clears the support chat's notification state: no new message, none counted. */
internal class DevModeQuaternaryListener(private val fragment: DevModeFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.modeRepository.setSupportChatState(SupportChatState.NONE)
        fragment.modeRepository.resetNewMessageCount()
    }
}

/** Hides every notification that the app shows. */
internal class DevModeToggleListener(private val fragment: DevModeFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.orderNotifier.getNotificationManager()?.cancelAll()
    }
}
