package com.ecwid.android.ui.order

import android.os.Parcelable
import com.ecwid.android.data.melmevel.objects.DiscountCoupon
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

/** A discount coupon offered by the orders filter: its code, the kind of discount and its amount. */
@Parcelize
data class FilterOrdersCouponItem(
    @JvmField val code: String,
    @JvmField val type: DiscountCoupon.DiscountType,
    @JvmField val discountValue: BigDecimal,
) : Parcelable {
    /** The code is what the filter shows. */
    @JvmField
    val name: String = code

    @JvmField
    val value: BigDecimal = discountValue

    /** The code tells coupons apart. */
    val id: String
        get() = code
}
