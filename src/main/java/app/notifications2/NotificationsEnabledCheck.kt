package app.notifications2

/**
 * Use cases for checking whether or not the user has opted out of notifications
 */
class NotificationsEnabledCheck(private val helper: NotificationHelper){
    /**
     * This reports false when the notification manager is unavailable.
     */
    suspend operator fun invoke() = helper.getNotificationManager()?.areNotificationsEnabled() ?: false
}
