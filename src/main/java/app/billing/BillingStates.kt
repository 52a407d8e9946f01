package app.billing

import app.billing.resolution.AvailabilityChannel

/**
 * What a billing channel (BillingAvailabilityManager.getAvailability) allows: no channel, or NONE, allows no
 * billing; plans are bought in the app with Google (in-app screen) or on the store's web pages (plan screen).
 */
object BillingStates {

    @JvmStatic
    fun isAvailable(channel: AvailabilityChannel?): Boolean = channel != null && channel != AvailabilityChannel.NONE

    /** A plan can be bought without leaving the app. */
    @JvmStatic
    fun canUpgrade(channel: AvailabilityChannel?): Boolean =
        channel == AvailabilityChannel.IN_APPS_WITH_GOOGLE || channel == AvailabilityChannel.IN_APPS_WITH_WEB

    /** The plan is bought through Google's in-app billing. */
    @JvmStatic
    fun requiresBusinessPlan(channel: AvailabilityChannel?): Boolean = channel == AvailabilityChannel.IN_APPS_WITH_GOOGLE

    /** The plan is bought on the store's web plan page. */
    @JvmStatic
    fun requiresPlan(channel: AvailabilityChannel?): Boolean =
        channel == AvailabilityChannel.IN_APPS_WITH_WEB || channel == AvailabilityChannel.DIRECTLY_WEB
}
