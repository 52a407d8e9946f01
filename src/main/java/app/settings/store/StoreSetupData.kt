package app.settings.store

/**
 * Payment and shipping methods are single strings; storeAddress may be null.
 */
data class StoreSetupData(
    val storeAddress: String?,
    val isStorefrontClosed: Boolean,
    val isPaymentVisible: Boolean,
    val paymentMethods: String,
    val shippingMethods: String,
)
