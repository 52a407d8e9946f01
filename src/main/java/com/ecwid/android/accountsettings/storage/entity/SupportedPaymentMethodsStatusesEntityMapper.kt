/*
 * Creates a payment-method statuses entity from a fresh instance and copies both flags, available
 * and connected, straight from the source.
 */
package com.ecwid.android.accountsettings.storage.entity

import app.merchant.SupportedPaymentMethodsStatuses

internal object SupportedPaymentMethodsStatusesEntityMapper : (SupportedPaymentMethodsStatuses) -> SupportedPaymentMethodsStatusesRealmEntity {
    override fun invoke(supportedPaymentMethodsStatuses: SupportedPaymentMethodsStatuses): SupportedPaymentMethodsStatusesRealmEntity {
        return SupportedPaymentMethodsStatusesRealmEntity().apply {
            // The two flags are copied one by one, and neither is derived from the other.
            supportedPaymentMethodsAreAvailable = supportedPaymentMethodsStatuses.supportedPaymentMethodsAreAvailable
            supportedPaymentMethodsAreConnected = supportedPaymentMethodsStatuses.supportedPaymentMethodsAreConnected
        }
    }
}
