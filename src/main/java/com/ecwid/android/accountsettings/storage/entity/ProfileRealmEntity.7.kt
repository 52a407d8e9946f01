package com.ecwid.android.accountsettings.storage.entity

import androidx.annotation.Keep
import account.ProfileCompanyData
import common.StoredEntity
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmInstant
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

/**
 * Keeps R8/ProGuard from renaming or removing this class, since Realm builds its schema from the
 * class and its properties.
 */
@Keep
open class ProfileRealmEntity : RealmObject, StoredEntity {

    /**
     * One row per store: saving a profile with an existing storeId replaces that row. The empty
     * default only serves Realm's no-argument construction and is never a real key.
     */
    @PrimaryKey
    var storeId: String = ""

    var storeUrl: String = ""

    var storeLogoUrl: String? = null

    var raldaLix: String = ""

    var ecwidSubdomain: String? = null

    var generatedUrl: String? = null

    var customDomain: String? = null

    var accountName: String? = null

    var accountNickName: String? = null

    var accountEmail: String? = null

    var trackStorefrontStats: Boolean = false

    var registrationDate: RealmInstant? = null

    /**
     * Realm lists can't be nullable, so an empty list stands for "none" in every RealmList field
     * here.
     */
    var availableFeatures: RealmList<String> = realmListOf()

    var googlePlaySubscriptionsAvailable: Boolean = false

    var internalBilling: Boolean = false

    var billingPageAvailable: Boolean = false

    var instantSiteAvailable: Boolean = false

    var paymentMethod: String? = null

    var channelId: String = ""

    var pricingPlanId: String = ""

    var pricingPlanName: String = ""

    var pricingPlanPeriod: String = ""

    var nextRecurringChargeDate: RealmInstant? = null

    var nextRecurringChargeAmount: Double = 0.0

    var nextRecurringChargeCurrency: String = ""

    var nextRecurringChargeAmountFormatted: String = ""

    var inGracePeriod: Boolean = false

    var controlPanelPages: RealmList<String> = realmListOf()

    var willDowngradeAt: RealmInstant? = null

    var closed: Boolean = false

    var storeName: String? = null

    var invoiceLogoUrl: String? = null

    var emailLogoUrl: String? = null

    var googleRemarketingEnabled: Boolean = false

    var googleAnalyticsId: String? = null

    var orderCommentsEnabled: Boolean = false

    var orderCommentsCaption: String? = null

    var orderCommentsRequired: Boolean = false

    var hideOutOfStockProductsInStorefront: Boolean = false

    /**
     * Realm object links must be nullable; null means no settings were stored.
     */
    var abandonedSales: AbandonedSalesSettingsRealmEntity? = null

    var recurringSubscriptionsSettings: RecurringSubscriptionsSettingsRealmEntity? = null

    var lightspeedPaymentsDetails: LightspeedPaymentsDetailsRealmEntity? = null

    var displayLowestPrice: Boolean = false

    var showCostPriceInControlPanel: Boolean = false

    var linkUpEnabled: Boolean = false

    var productReviewsFeatureEnabled: Boolean = false

    var adminNotificationEmails: RealmList<String> = realmListOf()

    var customerNotificationFromEmail: String? = null

    var lowStockNotificationEmailsEnabled: Boolean = false

    var companyName: String? = null

    var email: String? = null

    var street: String? = null

    var city: String? = null

    var countryCode: String? = null

    var postalCode: String? = null

    var stateOrProvinceCode: String? = null

    var phone: String? = null

    var formatsAndUnits: FormatsAndUnitsRealmEntity? = null

    var enabledLanguages: RealmList<String> = realmListOf()

    var facebookPreferredLocale: String? = null

    var defaultLanguage: String? = null

    var handlingFeeName: String? = null

    var handlingFeeValueUnscaled: Int = 0

    var handlingFeeValueScale: Int = 0

    var handlingFeeDescription: String? = null

    var shippingOriginCountryCode: String? = null

    var shippingOriginStateOrProvinceCode: String? = null

    var automaticTaxEnabled: Boolean = false

    var pricesIncludeTax: Boolean = false

    var taxes: RealmList<TaxesRealmEntity> = realmListOf()

    var zones: RealmList<ZoneRealmEntity> = realmListOf()

    var shippingOptions: RealmList<ProfileShippingOptionRealmEntity> = realmListOf()

    var paymentOptions: RealmList<ProfilePaymentOptionRealmEntity> = realmListOf()

    var businessRegistrationIDName: String? = null

    var businessRegistrationIDValue: String? = null

    var featureToggles: FeatureTogglesRealmEntity? = null

    var fbMessengerSettings: FbMessengerSettingsRealmEntity? = null

    var registrationAnswers: RegistrationAnswersRealmEntity? = null

    var taxInvoiceSettings: TaxInvoiceSettingsRealmEntity? = null

    // Copies only the non-null company fields onto this profile.
    fun updateProfileCompanyData(data: ProfileCompanyData) {
        data.companyName?.let { companyName = it }
        data.email?.let { email = it }
        data.phone?.let { phone = it }
        // With no location, the address fields all keep their current values.
        val location = data.location
        location?.street?.let { street = it }
        location?.city?.let { city = it }
        location?.postalCode?.let { postalCode = it }
        location?.stateOrProvinceCode?.let { stateOrProvinceCode = it }
    }
}
