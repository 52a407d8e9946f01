package app.analytics4

/** True for an address that mail reaches: not blank and not one of the generated notification addresses. */
val String.isNotificationAddress: Boolean
    get() = NotificationAddressCheck.isNotificationAddress(this)
