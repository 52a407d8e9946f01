/*
 * Builds a recurring-subscriptions storage entity from a fresh instance, copies the control-panel
 * visibility flag, and resolves the nested payment-method statuses through the shared update
 * helper.
 */
package com.ecwid.android.accountsettings.storage.entity

import app.merchant.RecurringSubscriptionsSettings
import app.entity.EntityUpdates

internal object RecurringSubscriptionsSettingsEntityMapper : (RecurringSubscriptionsSettings) -> RecurringSubscriptionsSettingsRealmEntity {
    override fun invoke(recurringSubscriptionsSettings: RecurringSubscriptionsSettings): RecurringSubscriptionsSettingsRealmEntity {
        return RecurringSubscriptionsSettingsRealmEntity().apply {
            showRecurringSubscriptionsInControlPanel = recurringSubscriptionsSettings.showRecurringSubscriptionsInControlPanel
            // Inside apply, the unqualified supportedPaymentMethodsStatuses is the new entity's
            // own property, so the existing value passed in comes from a freshly constructed
            // entity rather than from the source.
            supportedPaymentMethodsStatuses = (
                EntityUpdates.resolveEntity(
                    supportedPaymentMethodsStatuses,
                    recurringSubscriptionsSettings.supportedPaymentMethodsStatuses,
                    SupportedPaymentMethodsStatusesRealmEntity.mapper.value
                )
            )
        }
    }
}
