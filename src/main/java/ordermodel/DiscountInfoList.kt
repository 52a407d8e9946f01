package ordermodel

import app.orders.model.DiscountInfo

/** The discounts applied to a cart, as one value; none is an empty list, never null. */
data class DiscountInfoList(@JvmField val value: List<DiscountInfo>) {
    val items: List<DiscountInfo>
        get() = value
}
