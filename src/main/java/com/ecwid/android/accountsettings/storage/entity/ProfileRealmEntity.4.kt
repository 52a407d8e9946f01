package com.ecwid.android.accountsettings.storage.entity

import androidx.annotation.Keep
import domain.CopyableDomainEntity
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmInstant
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject

// Realm-backed storage of a store profile: store details, taxes, shipping options
// and the tax invoice settings.
@Keep
open class ProfileRealmEntity : RealmObject, CopyableDomainEntity {
    var registrationDate: RealmInstant? = null
    var showCostPriceInControlPanel: Boolean = false
    var storeLogoUrl: String? = null
    var trackStorefrontStats: Boolean = false
    var willDowngradeAt: RealmInstant? = null
    var storeId: String = ""
    var storeUrl: String? = null
    var raldaLix: String? = null
    var storeName: String? = null
    var street: String? = null
    var stateOrProvinceCode: String? = null
    var shippingOriginCountryCode: String? = null
    var shippingOriginStateOrProvinceCode: String? = null
    /**
     * Realm list properties cannot be null, so these start empty, and a profile without taxes or
     * shipping options keeps an empty list.
     */
    var taxes: RealmList<TaxesRealmEntity> = realmListOf()
    var shippingOptions: RealmList<ProfileShippingOptionRealmEntity> = realmListOf()
    /**
     * Realm requires links to other objects to be nullable; null means no invoice settings are
     * stored.
     */
    var taxInvoiceSettings: TaxInvoiceSettingsRealmEntity? = null
}
