package coupons2

import app.coupon4.DiscountCouponCatalogLimits
import app.ui.window.UiMessages
import com.ecwid.android.data.melmevel.objects.DiscountCoupon
import java.math.BigDecimal

/**
 * The discount coupon overview screen as its presenter sees it. The presenter's show... calls hand on to the
 * screen's own members: the catalog limits, the uses, the valid period, and the loaded state (progress hidden).
 */
interface CouponDetailsView {

    val couponId: Long

    fun couponId(): Long = couponId

    fun showSharingDisabled()

    fun showCategoriesAndProducts(catalogLimitation: DiscountCouponCatalogLimits)

    /** Hides the card's progress bar. */
    fun showCardLoader()

    /** Shows the card's progress bar. */
    fun hideCardContent()

    fun setDateLimits(dateLimitsString: String?)

    fun setUsesInfo(coupon: DiscountCoupon, ordersTotal: BigDecimal)

    fun confirmDelete()

    fun showCoupon(coupon: DiscountCoupon)

    fun showPrivateNote(coupon: DiscountCoupon)

    fun showCatalogLimits(catalogLimitation: DiscountCouponCatalogLimits) = showCategoriesAndProducts(catalogLimitation)

    fun showDetails(coupon: DiscountCoupon, ordersTotal: BigDecimal) = setUsesInfo(coupon, ordersTotal)

    fun showValidPeriod(validityText: String?) = setDateLimits(validityText)

    /** The coupon has loaded: the progress bar goes. */
    fun showLoaded() = showCardLoader()

    /** Syncing the coupons needs a network that is absent. */
    fun showSyncRequiresNetwork() = UiMessages.showNetworkAbsentMessage()
}
