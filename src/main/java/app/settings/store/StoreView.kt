/*
 * Declares what a presenter can do on the store settings screen: set the store's status, address
 * and method descriptions, show or hide sections, update the store mode and trial details, ask
 * whether two apps are installed, and open admin pages, upgrade offers and an unavailable-channel
 * notice.
 */
package app.settings.store

import app.billing.resolution.AvailabilityChannel
import java.util.Date

/** The store settings screen, as StorePresenter and its collectors and click listeners drive it. */
interface StoreView {
    /**
     * The status has no argument, so callers choose between this and setOfflineStatus.
     */
    fun setOnlineStatus()

    fun setOfflineStatus()

    /**
     * These description setters accept null.
     */
    fun setAddress(address: String?)

    fun setShippingDescription(description: String?)

    fun setPaymentsDescription(description: String?)

    fun setPaymentsVisible(visible: Boolean)

    fun setFinanceVisible(visible: Boolean)

    fun setLinkupVisible(visible: Boolean)

    fun setWebsitesVisible(visible: Boolean)

    fun setMessengerVisible(visible: Boolean)

    fun setReviewsVisible(visible: Boolean)

    fun setReportsVisible(visible: Boolean)

    fun setSogVisible(visible: Boolean)

    fun setVkVisible(visible: Boolean)

    fun updateStoreMode(mode: AvailabilityChannel)

    fun setTrialDaysVisible(visible: Boolean)

    fun setTrialExpirationDate(days: Int)

    fun setTrialEndTime(endTime: Date)

    fun isVkInstalled(): Boolean

    fun isMessengerInstalled(): Boolean

    fun openMessenger(): Boolean

    fun openAdminUrl(url: String)

    fun showInstagramUpgrade()

    fun showAbandonedCartsUpgrade()

    fun showSalesChannelUnavailable()
}
