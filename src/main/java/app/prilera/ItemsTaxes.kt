package app.prilera

/**
 * A null taxes map and an empty one are unequal here.
 */
internal data class ItemsTaxes(
    private val taxes: Map<TaxId, Cost>?
)
