package app.merchant

/**
 * Whether the control panel shows recurring subscriptions, and whether a payment method that supports them is
 * available and connected. By default neither.
 */
data class RecurringSubscriptionsSettings(
    val showRecurringSubscriptionsInControlPanel: Boolean = false,

    val supportedPaymentMethodsStatuses: SupportedPaymentMethodsStatuses = SupportedPaymentMethodsStatuses()
) {
    val status: Boolean
        get() = showRecurringSubscriptionsInControlPanel

    val accountStatus: Boolean
        get() = showRecurringSubscriptionsInControlPanel

    val supportedPaymentMethods: SupportedPaymentMethodsStatuses
        get() = supportedPaymentMethodsStatuses

    val supportedPaymentMethodsAreAvailable: Boolean
        get() = supportedPaymentMethodsStatuses.supportedPaymentMethodsAreAvailable

    val supportedPaymentMethodsAreConnected: Boolean
        get() = supportedPaymentMethodsStatuses.supportedPaymentMethodsAreConnected
}
