package app.config

/**
 * The kinds of push notification that the app opens. bundleName is the value that a notification
 * carries under "notification_type_extra", and the extra that marks an intent as coming from one.
 */
enum class NotificationType(val bundleName: String) {
    ORDER("order"),
    ARTICLE("article"),
    ORDER_REMINDER("order_reminder"),
    TRIAL_END("trial_end"),
    OTHER("other"),
}
