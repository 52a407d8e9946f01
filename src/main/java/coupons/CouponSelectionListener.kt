package coupons

import com.ecwid.android.data.adandonedcarts.api.storage.entities.OrderCouponDescriptionRealmEntity
import com.ecwid.android.data.melmevel.objects.DiscountCoupon
import dates.DateConverter
import mappings.EnumMappings
import java.math.BigDecimal
import java.util.Date

/**
 * Reads back the coupon that an order or a cart stored (the reverse of
 * OrderCouponDescriptionRealmEntity.DiscountCouponMapper). The stored description keeps no coupon id,
 * update date or catalog limits: those come back as 0, null and empty lists.
 */
object CouponSelectionListener {

    @JvmStatic
    fun toDiscountCoupon(entity: OrderCouponDescriptionRealmEntity): DiscountCoupon = DiscountCoupon(
        couponId = 0L,
        name = entity.name.orEmpty(),
        uniqueCouponCode = entity.code.orEmpty(),
        discountType = EnumMappings.discountTypeMap.keyOf(entity.discountType) ?: EnumMappings.discountTypeDefault,
        status = EnumMappings.statusMap.keyOf(entity.status) ?: EnumMappings.statusDefault,
        discount = BigDecimal.valueOf(entity.discountUnscaledValue, entity.discountScale),
        launchDate = entity.launchDate?.let(DateConverter::toDate) ?: Date(0L),
        expirationDate = entity.expirationDate?.let(DateConverter::toDate),
        creationDate = entity.creationDate?.let(DateConverter::toDate),
        updateDate = null,
        minSubtotal = BigDecimal.valueOf(entity.minSubtotalUnscaledValue, entity.minSubtotalScale),
        usesLimit = EnumMappings.usesLimitMap.keyOf(entity.usesLimit) ?: EnumMappings.usesLimitDefault,
        customerType = EnumMappings.customerTypeMap.keyOf(entity.customerType) ?: EnumMappings.customerTypeDefault,
        orderCount = entity.orderCount,
        limitations = DiscountCoupon.Limitations(emptyList(), emptyList()),
    )

    private fun <K> Map<K, String>.keyOf(name: String?): K? = entries.firstOrNull { it.value == name }?.key
}
