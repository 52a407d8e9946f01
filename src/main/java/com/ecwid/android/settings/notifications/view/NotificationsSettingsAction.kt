package com.ecwid.android.settings.notifications.view

/** What the notification settings switches ask the screen to do. */
sealed class NotificationsSettingsAction {
    /** A switch was turned on without the notification permission: the screen asks for it. */
    object RequestNotificationPermission : NotificationsSettingsAction()
}
