/*
 * Stores tax invoice settings as a Realm object, filled from an OperationResult either at
 * construction or later through the lazy mapper; both paths copy success and message into the same
 * two fields.
 */
package com.ecwid.android.accountsettings.storage.entity

import androidx.annotation.Keep
import app.entity.EntityUpdates
import io.realm.kotlin.types.RealmObject
import app.merchant.OperationResult

@Keep
class TaxInvoiceSettingsRealmEntity() : RealmObject {
    constructor(taxInvoiceSettings: OperationResult) : this() {
        this.enableTaxInvoices = taxInvoiceSettings.success
        this.generateInvoicesAutomatically = taxInvoiceSettings.message
    }

    var enableTaxInvoices: Boolean = false
    var generateInvoicesAutomatically: String? = null

    companion object {
        // Copies the settings values onto an existing entity.
        internal val updateContext by lazy {
            // Built once, on first access.
            EntityUpdates.EntityMapper<OperationResult, TaxInvoiceSettingsRealmEntity>(TaxInvoiceSettingsEntityMapper) { settings, entity ->
                entity.enableTaxInvoices = settings.success
                entity.generateInvoicesAutomatically = settings.message
            }
        }
    }
}
