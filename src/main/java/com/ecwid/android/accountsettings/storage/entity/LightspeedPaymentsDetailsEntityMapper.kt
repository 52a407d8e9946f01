/*
 * Builds a payments-details storage entity from a fresh instance, copying the account status name
 * and resolving the nested offer settings through the shared entity-update helper.
 */
package com.ecwid.android.accountsettings.storage.entity

import app.merchant.AcmePaymentsDetails as LightspeedPaymentsDetails
import app.entity.EntityUpdates

internal object LightspeedPaymentsDetailsEntityMapper : (LightspeedPaymentsDetails) -> LightspeedPaymentsDetailsRealmEntity {
    override fun invoke(lightspeedPaymentsDetails: LightspeedPaymentsDetails): LightspeedPaymentsDetailsRealmEntity {
        return LightspeedPaymentsDetailsRealmEntity().apply {
            accountStatus = lightspeedPaymentsDetails.accountStatusName
            // The existing value given to resolveEntity is read from this new entity through
            // this@apply, not from the source, and the result then replaces it.
            offerSettings = (
                EntityUpdates.resolveEntity(
                    this@apply.offerSettings,
                    lightspeedPaymentsDetails.offerSettings,
                    LightspeedPaymentsOfferSettingsRealmEntity.mapperLazy.value
                )
            )
        }
    }
}
