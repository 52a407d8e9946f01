package app.merchant

/**
 * The store's general settings from its profile: open or closed, name, logos, analytics, order comments, stock
 * display, abandoned-sales recovery, recurring subscriptions, integrated payments, sale price display, cost price,
 * link-up and product reviews. The defaults are those of a store with nothing set.
 */
data class SettingsState(
    val closed: Boolean = false,

    val storeName: String = "",

    val invoiceLogoUrl: String? = null,

    val emailLogoUrl: String? = null,

    val googleRemarketingEnabled: Boolean = false,

    val googleAnalyticsId: String? = null,

    val orderCommentsEnabled: Boolean = false,

    val orderCommentsCaption: String? = null,

    val orderCommentsRequired: Boolean = false,

    val hideOutOfStockProductsInStorefront: Boolean = false,

    val autoAbandonedSalesRecovery: Boolean = false,

    val recurringSubscriptionsSettings: RecurringSubscriptionsSettings = RecurringSubscriptionsSettings(),

    val integratedPayments: AcmePaymentsDetails? = null,

    val salePrice: SalePrice? = null,

    val showCostPriceInControlPanel: Boolean = false,

    val linkUpEnabled: Boolean = false,

    val productReviewsFeatureEnabled: Boolean = false
) {
    /** The same settings under the names that other readers use (Java reads them as fields). */
    @JvmField
    val storefrontClosed: Boolean = closed

    @JvmField
    val linkupEnabled: Boolean = linkUpEnabled

    @JvmField
    val reviewsEnabled: Boolean = productReviewsFeatureEnabled

    @JvmField
    val payments: AcmePaymentsDetails? = integratedPayments

    val productReviewsEnabled: Boolean
        get() = productReviewsFeatureEnabled

    val autoAbandonedSales: Boolean
        get() = autoAbandonedSalesRecovery

    val hideOutOfStockProducts: Boolean
        get() = hideOutOfStockProductsInStorefront

    val paymentState: RecurringSubscriptionsSettings
        get() = recurringSubscriptionsSettings
}
