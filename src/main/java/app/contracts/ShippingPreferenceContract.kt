package app.contracts

/** Keeps whether the store's owner needs shipping set up. */
interface ShippingPreferenceContract {
    fun updateShippingNeeded(isNeeded: Boolean)
}
