/*
 * Immutable snapshot of store setup values; @JvmField exposes each one as a plain Java field.
 */
package app.settings.store

data class StoreSetupData(
    @JvmField val storeAddress: String?,
    @JvmField val isStorefrontClosed: Boolean,
    @JvmField val isPaymentVisible: Boolean,
    @JvmField val paymentMethods: String,
    @JvmField val shippingMethods: String,
)
