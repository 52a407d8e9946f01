package app.billing.state

import app.billing.resolution.AvailabilityChannel

/** Billing goes through Google Play's in-app purchases. */
val AvailabilityChannel?.isGP: Boolean
    get() = this == AvailabilityChannel.IN_APPS_WITH_GOOGLE

/** Billing goes through the store's web pages, in the app or in a browser. */
val AvailabilityChannel?.isWeb: Boolean
    get() = this == AvailabilityChannel.IN_APPS_WITH_WEB || this == AvailabilityChannel.DIRECTLY_WEB
