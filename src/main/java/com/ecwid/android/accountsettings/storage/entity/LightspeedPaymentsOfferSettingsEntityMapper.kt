/*
 * Maps offer settings into a new storage entity, copying the GMV benefit as it is and converting
 * the optional end date.
 */
package com.ecwid.android.accountsettings.storage.entity

import app.merchant.AcmePaymentsOfferSettings as LightspeedPaymentsOfferSettings
import dates.DateConverter

internal object LightspeedPaymentsOfferSettingsEntityMapper : (LightspeedPaymentsOfferSettings) -> LightspeedPaymentsOfferSettingsRealmEntity {
    override fun invoke(lightspeedPaymentsOfferSettings: LightspeedPaymentsOfferSettings): LightspeedPaymentsOfferSettingsRealmEntity {
        return LightspeedPaymentsOfferSettingsRealmEntity().apply {
            lowerRatesGmvBenefit = lightspeedPaymentsOfferSettings.lowerRatesGmvBenefit
            // A null end date stays null, and only a present date goes through
            // DateConverter.fromDate before it is stored.
            lowerRatesOfferEndDate = lightspeedPaymentsOfferSettings.lowerRatesOfferEndDate?.let(DateConverter::fromDate)
        }
    }
}
