package app.analytics4

/** [NotificationAddressCheck.isNotificationAddress] of this address, as the Kotlin callers read it. */
val String?.isNotificationAddress: Boolean
    get() = NotificationAddressCheck.isNotificationAddress(this)
