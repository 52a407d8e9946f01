package com.ecwid.android.accountsettings.storage.entity

import datetime.DateConverter
import app.merchant.AcmePaymentsOfferSettings as LightspeedPaymentsOfferSettings
import io.realm.kotlin.types.RealmInstant
import io.realm.kotlin.types.RealmObject
import app.entity.EntityUpdates

/**
 * Realm needs the no-argument constructor to create instances when reading objects back.
 */
public open class LightspeedPaymentsOfferSettingsRealmEntity() : RealmObject {
    public var lowerRatesGmvBenefit: String? = null

    public var lowerRatesOfferEndDate: RealmInstant? = null

    public companion object {
        // Creates entities and copies the domain settings into them
        public val mapperLazy:
            Lazy<EntityUpdates.Default<LightspeedPaymentsOfferSettings, LightspeedPaymentsOfferSettingsRealmEntity>> =
         lazy {
             // The first lambda creates an empty entity; the second overwrites both fields from
             // the settings.
             EntityUpdates.Default<LightspeedPaymentsOfferSettings, LightspeedPaymentsOfferSettingsRealmEntity>(
                 { LightspeedPaymentsOfferSettingsRealmEntity() }
             ) { settings, entity ->
                 entity.lowerRatesGmvBenefit = settings.lowerRatesGmvBenefit

                 // A null end date is written as null, so any date already stored on the entity is
                 // cleared rather than kept.
                 entity.lowerRatesOfferEndDate = settings.lowerRatesOfferEndDate?.let {
                     DateConverter.toRealmInstant(it)
                 }
             }
         }
    }
}
