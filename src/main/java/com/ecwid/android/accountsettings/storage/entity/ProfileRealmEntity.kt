package com.ecwid.android.accountsettings.storage.entity

import androidx.annotation.Keep
import io.realm.kotlin.types.RealmInstant
import io.realm.kotlin.types.annotations.Ignore
import io.realm.kotlin.types.annotations.PrimaryKey
import jm0.f_2
import jm0.g_2
import app.profile3.AccountSettings
import realmcascade.RealmCascadeDelete
import realmentity.RealmEntity
import io.realm.kotlin.MutableRealm as d_2
import wl0.w1_2

@Keep
open class ProfileRealmEntity : g_2, RealmEntity {

    @Ignore
    private val emptyString: String = ""

    // Not stored in Realm; stays null and is the initial value of the optional text fields
    @Ignore
    private var defaultString: String? = null

    /**
     * Holds "" only until the constructor assigns the real store id; every stored profile needs a
     * distinct value.
     */
    @PrimaryKey
    var storeId: String = ""

    var storeUrl: String = ""

    var storeLogoUrl: String? = null

    //Channel
    var raldaLix: String = ""
    var ecwidSubdomain: String? = defaultString

    //Domain
    var generatedUrl: String? = defaultString
    var customDomain: String? = defaultString

    //User account
    var accountName: String? = defaultString
    var accountNickName: String? = defaultString
    var accountEmail: String? = defaultString
    var availableFeatures: f_2<String> = d90.a_2.a()

    //Google Analytics
    var trackStorefrontStats: Boolean = false

    var registrationDate: RealmInstant? = null

    //Google Play Subscription
    var googlePlaySubscriptionsAvailable: Boolean = false

    //Billing
    var internalBilling: Boolean = true
    /**
     * Unlike most flags here, these two default to true until account data overrides them.
     */
    var billingPageAvailable: Boolean = true
    var instantSiteAvailable: Boolean = true
    var paymentMethod: String? = defaultString
    var channelId: String = ""

    //Billing period
    var pricingPlanId: String = ""
    var pricingPlanName: String = ""
    /**
     * The enum is stored by its realmName() string and starts as UNDEFINED until a billing period
     * is mapped in.
     */
    var pricingPlanPeriod: String =
        AccountSettings.BillingPeriod.UNDEFINED.realmName()

    //Next recurring charge
    var nextRecurringChargeDate: RealmInstant? = null
    var nextRecurringChargeAmount: Double = 0.0
    var nextRecurringChargeCurrency: String = ""
    var nextRecurringChargeAmountFormatted: String = ""

    var inGracePeriod: Boolean = false

    //Side navigation
    var controlPanelPages: f_2<String> = d90.a_2.a()

    var willDowngradeAt: RealmInstant? = null
    var closed: Boolean = false

    //Appearance
    var storeName: String? = defaultString
    var invoiceLogoUrl: String? = defaultString
    var emailLogoUrl: String? = defaultString

    //Remarketing
    var googleRemarketingEnabled: Boolean = false

    //Google Analytics
    var googleAnalyticsId: String? = defaultString

    //Order comments
    var orderCommentsEnabled: Boolean = false
    var orderCommentsCaption: String? = defaultString
    var orderCommentsRequired: Boolean = false

    var hideOutOfStockProductsInStorefront: Boolean = false

    /**
     * Linked objects are created eagerly, so a new profile starts with empty settings instead of
     * null; the types stay nullable because Realm object links must be.
     */
    var abandonedSales: AbandonedSalesSettingsRealmEntity? = AbandonedSalesSettingsRealmEntity()

    var recurringSubscriptionsSettings: RecurringSubscriptionsSettingsRealmEntity? =
        RecurringSubscriptionsSettingsRealmEntity()

    var lightspeedPaymentsDetails: LightspeedPaymentsDetailsRealmEntity? = LightspeedPaymentsDetailsRealmEntity()

    var displayLowestPrice: Boolean = false
    var showCostPriceInControlPanel: Boolean = false
    var linkUpEnabled: Boolean = false
    var productReviewsFeatureEnabled: Boolean = false

    /**
     * List of emails which notifications should be sent to
     */
    var adminNotificationEmails: f_2<String> = d90.a_2.a()

    /**
     * Used for the field 'From' of the notifications
     */
    var customerNotificationFromEmail: String? = defaultString

    var lowStockNotificationEmailsEnabled: Boolean = true

    //Company

    var companyName: String? = defaultString
    var email: String? = defaultString
    var street: String? = defaultString
    var city: String? = defaultString
    var countryCode: String? = defaultString
    var postalCode: String? = defaultString
    var stateOrProvinceCode: String? = defaultString
    var phone: String? = defaultString

    //Display Format and Units
    var formatsAndUnits: FormatsAndUnitsRealmEntity? = FormatsAndUnitsRealmEntity()

    //Language Preferences
    var enabledLanguages: f_2<String> = d90.a_2.a()
    var facebookPreferredLocale: String? = defaultString
    var defaultLanguage: String? = defaultString

    //Fees
    var handlingFeeName: String? = defaultString
    /**
     * The fee is an unscaled integer plus a decimal scale, as in BigDecimal: 1250 with scale 2
     * stands for 12.50.
     */
    var handlingFeeValueUnscaled: Long = 0
    var handlingFeeValueScale: Int = 2
    var handlingFeeDescription: String? = defaultString

    //ShipScore
    var shippingOriginCountryCode: String? = defaultString
    var shippingOriginStateOrProvinceCode: String? = defaultString

    //Taxes
    var automaticTaxEnabled: Boolean = false
    var pricesIncludeTax: Boolean = false
    var taxes: f_2<TaxesRealmEntity> = d90.a_2.a()

    //Zones
    var zones: f_2<ZoneRealmEntity> = d90.a_2.a()

    //Shipping options
    var shippingOptions: f_2<ProfileShippingOptionRealmEntity> = d90.a_2.a()

    //Payment options
    var paymentOptions: f_2<ProfilePaymentOptionRealmEntity> = d90.a_2.a()

    var businessRegistrationIDName: String? = defaultString
    var businessRegistrationIDValue: String? = defaultString

    //Feature Toggles
    var featureToggles: FeatureTogglesRealmEntity? = FeatureTogglesRealmEntity()

    var fbMessengerSettings: FbMessengerSettingsRealmEntity? = FbMessengerSettingsRealmEntity()

    var registrationAnswers: RegistrationAnswersRealmEntity? = RegistrationAnswersRealmEntity()

    var taxInvoiceSettings: TaxInvoiceSettingsRealmEntity? = TaxInvoiceSettingsRealmEntity()

    constructor()

    /**
     * storeId is the primary key, so it is assigned from accountSettings before the remaining
     * fields are copied in.
     */
    constructor(accountSettings: AccountSettings) : this() {
        storeId = accountSettings.storeId
        ProfileDtoMapper.copyInto(accountSettings, this)
    }

    /**
     * Collections and linked objects go to RealmCascadeDelete while this entity's fields can still
     * be read; the entity itself is passed to the realm last.
     */
    override fun deleteCascadeFromRealm(realm: d_2) {
        RealmCascadeDelete.deleteObjectLists(realm, taxes, zones, shippingOptions)

        RealmCascadeDelete.deleteLists(
            realm, paymentOptions, availableFeatures, adminNotificationEmails,
            enabledLanguages, controlPanelPages
        )

        RealmCascadeDelete.deleteObjects(
            realm, formatsAndUnits, abandonedSales, featureToggles, fbMessengerSettings,
            registrationAnswers, lightspeedPaymentsDetails
        )

        RealmCascadeDelete.deleteObject(realm, recurringSubscriptionsSettings)

        realm.delete(this)
    }

    /**
     * Equality requires the exact same runtime class, so a subclass instance never equals a base
     * instance even with matching data.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other == null -> false
            this::class != other::class -> false
            else -> {
                other as jm0.a_2
                vl0.a_2.a(other) && vl0.a_2.b(this) == vl0.a_2.b(other) &&
                    w1_2.c(this) == w1_2.c(other)
            }
        }
    }

    companion object {

        /**
         * The factory runs once, on first access, and lazy's default synchronization makes that
         * single call hold across threads.
         */
        val updateContext by lazy { ProfileEntityUpdateContextFactory.get() }
    }
}
