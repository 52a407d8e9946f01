/*
 * Bundles what one notification needs: id, channel, group, texts, tap intent, optional image and
 * action buttons. contentIntent may be null but has no default, so it must always be passed.
 */
package app.notifications2

import android.app.PendingIntent
import android.graphics.Bitmap
import androidx.core.app.NotificationCompat.Action as NotificationAction

data class NotificationData(
    val notificationId: Int,
    val notificationChannel: NotificationHelper.NotificationChannelId,
    val notificationGroup: NotificationHelper.NotificationGroup,
    val contentTitle: String,
    val contentText: String = "",
    val contentIntent: PendingIntent?,
    val storeName: String = "",
    val bitmap: Bitmap? = null,
    val actions: List<NotificationAction> = emptyList(),
)
