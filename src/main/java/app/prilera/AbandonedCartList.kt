package app.prilera

/** A page's abandoned carts, as one value; none is an empty list. */
data class AbandonedCartList(@JvmField val value: List<AbandonedCart>) {
    val items: List<AbandonedCart>
        get() = value
}
