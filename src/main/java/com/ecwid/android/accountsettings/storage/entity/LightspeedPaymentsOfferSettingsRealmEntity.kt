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
            Lazy<EntityUpdates.EntityMapper<LightspeedPaymentsOfferSettings, LightspeedPaymentsOfferSettingsRealmEntity>> =
         lazy {
             // The entity mapper creates a filled entity; the lambda overwrites both fields of an
             // existing one from the settings.
             EntityUpdates.EntityMapper<LightspeedPaymentsOfferSettings, LightspeedPaymentsOfferSettingsRealmEntity>(
                 LightspeedPaymentsOfferSettingsEntityMapper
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
