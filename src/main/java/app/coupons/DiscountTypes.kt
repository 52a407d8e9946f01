package app.coupons

import com.ecwid.android.data.melmevel.objects.DiscountCoupon.DiscountType

/** The coupon discount types under the names that they are stored by; a name that none has reads as [fallback]. */
object DiscountTypes {
    val realmNames: Map<DiscountType, String> = DiscountType.values().associateWith { it.name }

    val fallback: DiscountType = DiscountType.UNDEFINED
}
