/*
 * Maps tax-invoice settings, imported under an alias of OperationResult, to their storage entity
 * through the entity constructor that takes the whole object.
 */
package com.ecwid.android.accountsettings.storage.entity

import app.merchant.OperationResult as TaxInvoiceSettings

internal object TaxInvoiceSettingsEntityMapper : (TaxInvoiceSettings) -> TaxInvoiceSettingsRealmEntity {
    override fun invoke(taxInvoiceSettings: TaxInvoiceSettings): TaxInvoiceSettingsRealmEntity {
        return TaxInvoiceSettingsRealmEntity(taxInvoiceSettings)
    }
}
