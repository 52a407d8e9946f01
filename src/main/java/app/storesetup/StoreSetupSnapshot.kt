package app.storesetup

/** The store setup flags as the server's app storage keeps them, taken at one moment. */
data class StoreSetupSnapshot(
    val storeNameOrAddressChanged: Boolean,
    val coverChanged: Boolean,
    val productFromWizardCreated: Boolean,
    val siteEdited: Boolean,
    val productCreated: Boolean,
    val sampleProductsDeleted: Boolean,
    val shippingSet: Boolean,
    val paymentSet: Boolean,
    val orderPlaced: Boolean,
    val businessParametersFilled: Boolean,
    val storeSetupFilled: Boolean,
)
