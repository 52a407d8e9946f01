package app.prilera

/**
 * A null taxes map and an empty one are unequal here.
 */
data class ItemsTaxes(
    @JvmField val taxes: Map<TaxId, Cost>?
)

/** A tax's name, which the tax sums of an order or cart are keyed by. */
typealias TaxId = String

/** An amount of money in the store's currency. */
typealias Cost = Double
