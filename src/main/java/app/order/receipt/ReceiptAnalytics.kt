/*
 * Reports order sharing actions to Analytics2 under fixed event and screen names.
 */
package app.order.receipt

import app.analytics.Analytics2

/**
 * Provides a layer of abstraction for Analytics
 */
class ReceiptAnalytics @JvmOverloads constructor(@JvmField val tracker: Analytics2 = Analytics2) {
    enum class ShareAction(val analyticsName: String) {
        SEND_MAIL("send_mail"),
        SHARE_LINK("share_download_link"),
        COPY_LINK("copy_link"),
    }

    /**
     * Sends a global "shared" event tagged with the order details screen; COPY_LINK, for instance,
     * is sent with action "copy_link".
     */
    fun trackShare(action: ShareAction) {
        tracker.trackGlobalEvent(
            "shared",
            "screen_name" to "order_details",
            "action" to action.analyticsName,
        )
    }
}
