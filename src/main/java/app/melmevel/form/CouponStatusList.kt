package app.melmevel.form

import app.R
import app.di10.AppResources
import app.format.FormatterRegistry
import com.ecwid.android.data.melmevel.objects.DiscountCoupon.CouponStatus
import com.ecwid.android.data.melmevel.objects.DiscountCoupon.DiscountType

/**
 * What the coupon screens' dropdowns offer: the statuses a coupon can be set to, the discount types and the discount
 * modifiers (an amount in the store's currency or a percentage), each list in its dropdown's order.
 */
object CouponStatusList {

    /** The statuses that the status dropdowns offer; an expired or used-up coupon can't be set to another. */
    @JvmField
    val statuses: List<CouponStatus> = listOf(CouponStatus.ACTIVE, CouponStatus.PAUSED)

    /** The text of each status. */
    @JvmField
    val statusTextResIds: Map<CouponStatus, Int> = mapOf(
        CouponStatus.ACTIVE to R.string.coupon_status_active,
        CouponStatus.PAUSED to R.string.coupon_status_paused,
        CouponStatus.EXPIRED to R.string.coupon_status_expired,
        CouponStatus.USEDUP to R.string.coupon_status_used_up,
    )

    /** The colour of each of [statuses], in the same order. */
    @JvmField
    val colors: List<Int> = listOf(R.color.kermit_green, R.color.bluey_grey)

    val statusColors: List<Int>
        get() = colors

    /** The titles of [statuses], in the same order. */
    fun labels(): List<String> = statuses.map { AppResources.context.getString(statusTextResIds.getValue(it)) }

    fun getStatusItems(): List<String> = labels()

    /** The discount type dropdown: the types each entry stands for, and its title. */
    val discountTypeLabels: List<Pair<Set<DiscountType>, Int>> = listOf(
        DiscountType.DISCOUNT_ONLY_TYPES to R.string.coupon_type_discount,
        DiscountType.FREE_SHIPPING_TYPES to R.string.coupon_type_free_shipping,
        DiscountType.DISCOUNT_WITH_FREE_SHIPPING_TYPES to R.string.coupon_type_discount_and_free_shipping,
    )

    /** Whether the discount type at [index] of [discountTypeLabels] takes a discount amount. */
    @JvmStatic
    fun isPriceVisible(index: Int): Boolean = discountTypeLabels[index].first.any { it.withDiscount }

    /** The discount modifier dropdown: index 0 an amount in the store's currency, index 1 a percentage. */
    val discountModifierTitles: List<String>
        get() = listOf(FormatterRegistry.formatter.currencySymbol(), "%")

    val STATUS_LIST: List<String>
        get() = discountModifierTitles
}
