/*
 * Posts a blog notification. It loads at most one image from the blog data's image URL and wraps
 * the open intent and the optional share intent through NotificationHelper. It then hands a
 * NotificationData on the blog channel and group to postNotification.
 */
package app.notifications2

import android.content.Intent
import androidx.core.app.NotificationCompat
import app.di10.AppResources
import app.strings.StringResources
import kotlinx.coroutines.coroutineScope

class BlogNotificationBuilder(private val channel:BlogNotificationData, private val helper: NotificationHelper, private val openIntent:Intent, private val shareIntent: Intent?, private val link:String ){
    suspend fun build() {
        val bitmap = coroutineScope {
            // A null or blank URL gives an empty input list. coroutineScope returns only after the
            // work started inside it finishes, so the image result is ready before posting.
            loadBitmaps(listOfNotNull(channel.imageUrl?.takeUnless { it.isBlank() }), helper.imageRepository, helper.context)
        }
        val pendingIntent = helper.createPendingIntent(openIntent)
        val sharePendingIntent = shareIntent?.let{ helper.createPendingIntent(it) }
        // The id is the title's hash plus a fixed offset, so a later post with the same title
        // replaces the earlier one; the Int sum wraps for large hashes.
        helper.postNotification(
            notificationData = NotificationData(
                notificationId = (channel.title ?: "").hashCode() + 536870912,
                storeName = link,
                notificationChannel = NotificationHelper.NotificationChannelId.BLOG_CHANNEL,
                notificationGroup = NotificationHelper.NotificationGroup.BLOG,
                actions = arrayListOf<NotificationCompat.Action>().apply {
                    // The share action is added only when a share intent was given; otherwise the
                    // action list stays empty.
                    sharePendingIntent?.let {
                        add(NotificationCompat.Action(0, AppResources.getString(StringResources.notification_blog_action_share),sharePendingIntent)) }
                },
                contentTitle = AppResources.getString(StringResources.notification_blog_title),
                contentText = channel.title ?: "",
                contentIntent = pendingIntent,
                bitmap =  bitmap.firstOrNull())
        )
    }
}
