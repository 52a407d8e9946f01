package mappings

import com.ecwid.android.data.melmevel.objects.DiscountCoupon

/**
 * The names under which a coupon's enum values are stored: each value by its own name. A value the
 * maps lack is stored under the default's name.
 */
object EnumMappings {
    val discountTypeMap: Map<DiscountCoupon.DiscountType, String> = DiscountCoupon.DiscountType.entries.associateWith { it.name }
    val discountTypeDefault = DiscountCoupon.DiscountType.UNDEFINED

    val statusMap: Map<DiscountCoupon.CouponStatus, String> = DiscountCoupon.CouponStatus.entries.associateWith { it.name }
    val statusDefault = DiscountCoupon.CouponStatus.UNDEFINED

    val usesLimitMap: Map<DiscountCoupon.UsesLimit, String> = DiscountCoupon.UsesLimit.entries.associateWith { it.name }
    val usesLimitDefault = DiscountCoupon.UsesLimit.UNLIMITED

    val customerTypeMap: Map<DiscountCoupon.CustomerType, String> = DiscountCoupon.CustomerType.entries.associateWith { it.name }
    val customerTypeDefault = DiscountCoupon.CustomerType.ALL_CUSTOMERS
}
