package app.prilera

/**
 * One abandoned cart as loaded for its details screen: the stored [cart] (null when it is not stored), the quantity of
 * its products, their total amount and the taxes on them; null numbers are unknown, not zero.
 */
internal data class AbandonedCartLoadedEvent(
    @JvmField val cart: AbandonedCart?,
    @JvmField val products: Int?,
    @JvmField val totals: Double?,
    @JvmField val itemsTaxes: ItemsTaxes,
)
