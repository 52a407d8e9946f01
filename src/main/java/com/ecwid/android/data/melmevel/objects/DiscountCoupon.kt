/*
 * Models a discount coupon as an immutable value: its id, name and code, discount kind and amount,
 * validity dates, usage and customer rules, and product and category limitations. DiscountType
 * classifies its constants through fixed EnumSets in its companion, so each query property is a
 * membership check. UNDEFINED belongs to none of these sets, so every check on it gives false.
 */
package com.ecwid.android.data.melmevel.objects

import java.math.BigDecimal
import java.util.Date
import java.util.EnumSet

data class DiscountCoupon(
    @JvmField val couponId: Long,
    @JvmField val name: String,
    @JvmField val uniqueCouponCode: String,
    @JvmField val discountType: DiscountType,
    @JvmField val status: CouponStatus,
    @JvmField val discount: BigDecimal,
    val launchDate: Date,
    val expirationDate: Date?,
    val creationDate: Date?,
    val updateDate: Date?,
    val minSubtotal: BigDecimal,
    val usesLimit: UsesLimit,
    val customerType: CustomerType,
    val orderCount: Long,
    @JvmField val limitations: Limitations
) {
    enum class UsesLimit {
        UNLIMITED,
        ONCE_PER_CUSTOMER,
        SINGLE
    }

    enum class CouponStatus {
        ACTIVE,
        PAUSED,
        EXPIRED,
        USEDUP,
        UNDEFINED
    }

    enum class CustomerType {
        ALL_CUSTOMERS,
        NEW_CUSTOMER_ONLY,
        REPEATED_CUSTOMERS
    }

    enum class DiscountType {
        ABS,
        PERCENT,
        SHIPPING,
        ABS_AND_SHIPPING,
        PERCENT_AND_SHIPPING,
        UNDEFINED;

        /**
         * True for ABS, PERCENT and both combined-with-shipping types, and false for SHIPPING and
         * UNDEFINED.
         */
        val withDiscount: Boolean
            get() = WITH_DISCOUNT_TYPES.contains(this)

        val isAbsolute: Boolean
            get() = ABSOLUTE_TYPES.contains(this)

        /**
         * True only for ABS and PERCENT. ABS_AND_SHIPPING gives false here but true from
         * isDiscountWithFreeShipping.
         */
        fun isDiscountOnly(): Boolean {
            return DISCOUNT_ONLY_TYPES.contains(this)
        }

        fun isDiscountWithFreeShipping(): Boolean {
            return DISCOUNT_WITH_FREE_SHIPPING_TYPES.contains(this)
        }

        /**
         * True only for SHIPPING itself, so the combined types are not counted here.
         */
        val isFreeShipping: Boolean
            get() = FREE_SHIPPING_TYPES.contains(this)

        companion object {
            private val WITH_DISCOUNT_TYPES = EnumSet.of(
                ABS, ABS_AND_SHIPPING, PERCENT, PERCENT_AND_SHIPPING
            )
            private val ABSOLUTE_TYPES = EnumSet.of(
                ABS, ABS_AND_SHIPPING
            )
            // These last three sets are public, unlike the two above, so other code can read them
            // directly.
            val DISCOUNT_ONLY_TYPES = EnumSet.of(
                ABS, PERCENT
            )
            val FREE_SHIPPING_TYPES = EnumSet.of(
                SHIPPING
            )
            val DISCOUNT_WITH_FREE_SHIPPING_TYPES = EnumSet.of(
                ABS_AND_SHIPPING, PERCENT_AND_SHIPPING
            )
        }
    }

    data class Limitations(
        @JvmField val productIds: List<Long>,
        val categoryIds: List<Long>
    )
}
