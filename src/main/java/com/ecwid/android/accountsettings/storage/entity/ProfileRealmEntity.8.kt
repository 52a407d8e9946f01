package com.ecwid.android.accountsettings.storage.entity

import app.entity.EntityUpdates
import app.entity.RealmCallback
import app.merchant.FeatureToggles
import app.profile3.AccountSettings

import androidx.annotation.Keep

import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmInstant
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

import dates.toRealmInstant
import storage.RealmEntity
import decimals.split

/**
 * Kept from code shrinking so the class and its field names stay as the Realm schema expects.
 */
@Keep
open class ProfileRealmEntity : RealmObject, RealmEntity {

    /**
     * The profile's primary key. A Realm primary key may be null, but only one row can hold null.
     */
    @PrimaryKey
    var storeUrl: String? = null
    var storeLogoUrl: String? = null

    var raldaLix: String? = null

    var ecwidSubdomain: String? = null

    var generatedUrl: String? = null

    var customDomain: String? = null

    var accountName: String? = null

    var accountEmail: String? = null

    var trackStorefrontStats: Boolean = false

    var registrationDate: RealmInstant? = null

    var availableFeatures: RealmList<String> = realmListOf()

    var googlePlaySubscriptionsAvailable: Boolean = false

    var internalBilling: Boolean = false

    var billingPageAvailable: Boolean = false

    var instantSiteAvailable: Boolean = false

    var channelId: String? = null

    var pricingPlanId: String? = null

    var pricingPlanName: String? = null

    var pricingPlanPeriod: String? = null

    var nextRecurringChargeDate: RealmInstant? = null

    var nextRecurringChargeAmount: Double = 0.0

    var nextRecurringChargeCurrency: String? = null

    var nextRecurringChargeAmountFormatted: String? = null

    var inGracePeriod: Boolean = false

    var willDowngradeAt: RealmInstant? = null

    var controlPanelPages: RealmList<String> = realmListOf()

    var adminNotificationEmails: RealmList<String> = realmListOf()

    var customerNotificationFromEmail: String? = null

    var lowStockNotificationEmailsEnabled: Boolean = false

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

    var displayLowestPrice: Boolean = false

    var showCostPriceInControlPanel: Boolean = false

    var linkUpEnabled: Boolean = false

    var enabledLanguages: RealmList<String> = realmListOf()

    var facebookPreferredLocale: String? = null

    var defaultLanguage: String? = null

    var automaticTaxEnabled: Boolean = false

    var pricesIncludeTax: Boolean = false

    var taxes: RealmList<TaxesRealmEntity> = realmListOf()

    var zones: RealmList<ZoneRealmEntity> = realmListOf()

    var shippingOptions: RealmList<ProfileShippingOptionRealmEntity> = realmListOf()

    var paymentOptions: RealmList<ProfilePaymentOptionRealmEntity> = realmListOf()

    var businessRegistrationIDName: String? = null

    var businessRegistrationIDValue: String? = null

    var paymentMethod: String? = null

    var shippingOriginCountryCode: String? = null

    var shippingOriginStateOrProvinceCode: String? = null

    var productReviewsFeatureEnabled: Boolean = false

    var companyName: String? = null

    var email: String? = null

    var street: String? = null

    var city: String? = null

    var countryCode: String? = null

    var postalCode: String? = null

    var stateOrProvinceCode: String? = null

    var phone: String? = null

    var handlingFeeName: String? = null

    var handlingFeeDescription: String? = null

    /**
     * A decimal is stored as an unscaled Long plus an Int scale, meaning unscaled × 10^-scale. For
     * example, 12.50 is kept as unscaled 1250 with scale 2. Both fields must be written together.
     */
    var handlingFeeValueUnscaled: Long = 0

    var handlingFeeValueScale: Int = 0

    var abandonedSales: AbandonedSalesSettingsRealmEntity? = null

    var recurringSubscriptionsSettings: RecurringSubscriptionsSettingsRealmEntity? = null

    var lightspeedPaymentsDetails: LightspeedPaymentsDetailsRealmEntity? = null

    var formatsAndUnits: FormatsAndUnitsRealmEntity? = null

    var featureToggles: FeatureTogglesRealmEntity? = null

    var fbMessengerSettings: FbMessengerSettingsRealmEntity? = null

    var registrationAnswers: RegistrationAnswersRealmEntity? = null

    var taxInvoiceSettings: TaxInvoiceSettingsRealmEntity? = null

    companion object {

        /**
         * Built once, on first access, and reused. It ties AccountSettings to this entity through
         * ProfileDtoMapper.
         */
        val updateContext: EntityUpdates.EntityMapper<AccountSettings, ProfileRealmEntity> by lazy {

            EntityUpdates.createEntityMapper(
                AccountSettings::class,
                ProfileRealmEntity::class,
                ProfileDtoMapper
            )
        }
    }

    // Copies the account settings into this entity, replacing list contents in place
    object ProfileDtoMapper : RealmCallback {
        /**
         * Both casts throw ClassCastException if the mapper is given any other source or target
         * type.
         */
        override fun populate(source: Any, target: RealmObject) {

            with(target as ProfileRealmEntity) {

                val accountSettings = source as AccountSettings

                storeUrl = accountSettings.storeUrl

                storeLogoUrl = accountSettings.storeLogoUrl

                raldaLix = accountSettings.raldaLix

                ecwidSubdomain = accountSettings.ecwidSubdomain

                generatedUrl = accountSettings.generatedUrl

                customDomain = accountSettings.customDomain

                accountName = accountSettings.accountName

                accountEmail = accountSettings.accountEmail

                trackStorefrontStats = accountSettings.trackStorefrontStats

                // Null dates stay null; other dates are converted to RealmInstant.
                registrationDate = accountSettings.registrationDate?.toRealmInstant()

                // A null feature list is stored as empty, so the stored list is never left holding
                // stale entries.
                val features = accountSettings.featureFlags.orEmpty()
                availableFeatures.clear()
                availableFeatures.addAll(features)

                googlePlaySubscriptionsAvailable = accountSettings.googlePlaySubscriptionsAvailable

                internalBilling = accountSettings.internalBilling

                billingPageAvailable = accountSettings.billingPageAvailable

                instantSiteAvailable = accountSettings.instantSiteAvailable

                channelId = accountSettings.channelId

                pricingPlanId = accountSettings.pricingPlanId

                pricingPlanName = accountSettings.pricingPlanName

                // The plan period is stored by its realmName string, not as the source type.
                pricingPlanPeriod = accountSettings.pricingPlanPeriod.realmName()

                nextRecurringChargeDate = accountSettings.nextRecurringChargeDate?.toRealmInstant()

                // Copied as a Double, so the amount is not exact decimal arithmetic; the formatted
                // string is kept beside it.
                nextRecurringChargeAmount = accountSettings.nextRecurringChargeAmount

                nextRecurringChargeCurrency = accountSettings.nextRecurringChargeCurrency

                nextRecurringChargeAmountFormatted = accountSettings.nextRecurringChargeAmountFormatted

                inGracePeriod = accountSettings.inGracePeriod

                willDowngradeAt = accountSettings.willDowngradeAt?.toRealmInstant()

                // Pages without a JSON name are dropped, so this list can be shorter than the
                // source.
                val pages = accountSettings.controlPanelPages

                    .mapNotNull { it.toJsonName() }

                controlPanelPages.clear()
                controlPanelPages.addAll(pages)

                // A null admin email list is stored as empty.
                accountSettings.mailNotifications.let { mailNotifications ->

                    val emails = mailNotifications.adminNotificationEmails.orEmpty()
                    adminNotificationEmails.clear()
                    adminNotificationEmails.addAll(emails)

                    customerNotificationFromEmail = mailNotifications.customerNotificationFromEmail

                    lowStockNotificationEmailsEnabled = mailNotifications.lowStockNotificationEmailsEnabled
                }

                accountSettings.settings.let { settings ->

                    closed = settings.closed

                    storeName = settings.storeName

                    invoiceLogoUrl = settings.invoiceLogoUrl

                    emailLogoUrl = settings.emailLogoUrl

                    googleRemarketingEnabled = settings.googleRemarketingEnabled

                    googleAnalyticsId = settings.googleAnalyticsId

                    orderCommentsEnabled = settings.orderCommentsEnabled

                    orderCommentsCaption = settings.orderCommentsCaption

                    orderCommentsRequired = settings.orderCommentsRequired

                    hideOutOfStockProductsInStorefront = settings.hideOutOfStockProductsInStorefront

                    // False when the settings carry no salePrice block.
                    displayLowestPrice = settings.salePrice?.displayLowestPrice ?: false

                    showCostPriceInControlPanel = settings.showCostPriceInControlPanel

                    linkUpEnabled = settings.linkUpEnabled

                    productReviewsFeatureEnabled = settings.productReviewsFeatureEnabled
                }

                // A null enabled-languages list is stored as empty.
                accountSettings.languages.let { languages ->

                    val languageCodes = languages.enabledLanguages.orEmpty()
                    enabledLanguages.clear()
                    enabledLanguages.addAll(languageCodes)

                    facebookPreferredLocale = languages.facebookPreferredLocale

                    defaultLanguage = languages.defaultLanguage
                }

                accountSettings.taxSettings.let { taxSettings ->

                    automaticTaxEnabled = taxSettings.automaticTaxEnabled

                    pricesIncludeTax = taxSettings.pricesIncludeTax

                    // Fresh tax and rule entities are built on every populate; the old list
                    // contents are then replaced below.
                    val taxEntities = taxSettings.taxes.map { tax ->

                        TaxesRealmEntity().apply {
                            id = tax.id
                            name = tax.name
                            enabled = tax.enabled
                            includeInPrice = tax.includeInPrice
                            useShippingAddress = tax.useShippingAddress
                            taxShipping = tax.taxShipping
                            appliedByDefault = tax.appliedByDefault
                            // Split the same way as the handling fee: unscaled and scale together
                            // give the decimal tax value.
                            val defaultTaxValue = tax.defaultTax.split()
                            defaultTaxScale = defaultTaxValue.scale
                            defaultTaxUnscaled = defaultTaxValue.unscaled
                            // The entity is new, so its rules list starts empty and needs no
                            // clear.
                            rules.addAll(tax.rules.map {

                                TaxRuleRealmEntity().apply {
                                    zoneId = it.zoneId
                                    val taxValue = it.tax.split()
                                    taxScale = taxValue.scale
                                    taxUnscaled = taxValue.unscaled
                                }
                            })
                        }
                    }
                    taxes.clear()
                    taxes.addAll(taxEntities)
                }

                // Each zone becomes a new ZoneRealmEntity.
                val zoneEntities = accountSettings.zones.map { ZoneRealmEntity(it) }
                zones.clear()
                zones.addAll(zoneEntities)

                val shippingOptionEntities = accountSettings.shippingOptions.map { option ->

                    ProfileShippingOptionRealmEntity().apply {

                        id = option.id
                        title = option.title
                        enabled = option.enabled
                        orderBy = option.orderBy
                        fulfilmentType = option.fulfilmentType
                        // Each option gets its own ZoneRealmEntity copy, separate from the zones
                        // list above. A null zone stays null.
                        destinationZone = option.destinationZone?.let { ZoneRealmEntity(it) }
                        deliveryTimeDays = option.deliveryTimeDays
                        carrier = option.carrier
                        // The option entity is new, so adding without a clear cannot duplicate
                        // entries.
                        carrierMethodsEnabled.addAll(option.carrierMethodsEnabled)
                        carrierSettings = option.carrierSettings?.let {

                            CarrierSettingsRealmEntity().apply {
                                defaultCarrierAccountEnabled = it.defaultCarrierAccountEnabled
                                defaultPostageLength = it.defaultPostageLength
                                defaultPostageWidth = it.defaultPostageWidth
                                defaultPostageHeight = it.defaultPostageHeight
                            }
                        }
                        ratesCalculationType = option.ratesCalculationType
                        shippingCostMarkup = option.shippingCostMarkup
                        flatRateType = option.flatRateType
                        flatRate = option.flatRate
                        tableRatesBasedOn = option.tableRatesBasedOn
                        tableRates.addAll(option.tableRates.map {
                            TableRateRealmEntity().apply {
                                // Inside this block `it` is the conditions, not the table rate.
                                // Null conditions leave the field null.
                                conditions = it.conditions?.let {
                                    TableRateConditionsRealmEntity().apply {
                                        weightFrom = it.weightFrom
                                        weightTo = it.weightTo
                                        subtotalFrom = it.subtotalFrom
                                        subtotalTo = it.subtotalTo
                                        discountedSubtotalFrom = it.discountedSubtotalFrom
                                        discountedSubtotalTo = it.discountedSubtotalTo
                                    }
                                }
                                // `it` here is the rate's details, not its conditions. A rate with
                                // no details keeps a null rate.
                                rate = it.details?.let {
                                    TableRateDetailsRealmEntity().apply {
                                        perOrderAbs = it.perOrderAbs
                                        perOrderPercent = it.perOrderPercent
                                        perItem = it.perItem
                                        perWeightUnitRate = it.perWeightUnitRate
                                    }
                                }
                            }
                        })
                        appClientId = option.appClientId
                        pickupInstruction = option.pickupInstruction
                        scheduledPickup = option.scheduledPickup
                        pickupBusinessHours = option.pickupBusinessHours
                        fulfillmentTimeInMinutes = option.fulfillmentTimeInMinutes
                    }
                }
                shippingOptions.clear()
                shippingOptions.addAll(shippingOptionEntities)

                // Payment options are rebuilt from scratch, in source order, then swapped into the
                // list.
                val paymentOptionEntities = accountSettings.paymentOptions.map {

                    ProfilePaymentOptionRealmEntity().apply {
                        id = it.id
                        enabled = it.enabled
                        checkoutTitle = it.checkoutTitle
                        checkoutDescription = it.checkoutDescription
                        paymentProcessorId = it.paymentProcessorId
                        paymentProcessorTitle = it.paymentProcessorTitle
                        orderBy = it.orderBy
                        appClientId = it.appClientId
                        customerInstructionsTitle = it.customerInstructionsTitle
                        customerInstructions = it.customerInstructions
                    }
                }
                paymentOptions.clear()
                paymentOptions.addAll(paymentOptionEntities)

                // Only the name and value of the business registration ID are kept, as two flat
                // fields.
                with(accountSettings.businessRegistrationId) {

                    businessRegistrationIDName = this.name
                    businessRegistrationIDValue = this.value
                }

                paymentMethod = accountSettings.paymentMethod

                shippingOriginCountryCode = accountSettings.shippingOriginCountryCode

                shippingOriginStateOrProvinceCode = accountSettings.shippingOriginStateOrProvinceCode

                companyName = accountSettings.companyName

                email = accountSettings.email

                // The source's regionCode is stored as stateOrProvinceCode.
                accountSettings.location.let {
                    street = it.street
                    city = it.city
                    countryCode = it.countryCode
                    postalCode = it.postalCode
                    stateOrProvinceCode = it.regionCode
                }

                phone = accountSettings.phone

                accountSettings.handlingFee.let {

                    // Split before assignment; unscaled and scale are set together below.
                    val value = it.value.split()

                    handlingFeeName = it.name
                    handlingFeeDescription = it.description

                    handlingFeeValueUnscaled = value.unscaled
                    handlingFeeValueScale = value.scale
                }

                // The whole AccountSettings is passed as the source here, while the merges below
                // take a sub-object. The current value goes in first, so an existing nested object
                // can be updated rather than always replaced.
                abandonedSales = EntityUpdates.mergeTargetProperty(
                    abandonedSales,
                    source = accountSettings,
                    context = AbandonedSalesSettingsRealmEntity.schemaLazy.value
                )
                recurringSubscriptionsSettings = EntityUpdates.mergeTargetProperty(
                    recurringSubscriptionsSettings,
                    source = accountSettings.settings.recurringSubscriptionsSettings,
                    context = RecurringSubscriptionsSettingsRealmEntity.mapper.value
                )
                lightspeedPaymentsDetails = EntityUpdates.mergeTargetProperty(
                    lightspeedPaymentsDetails,
                    source = accountSettings.settings.lightspeedPaymentsDetails,
                    context = LightspeedPaymentsDetailsRealmEntity.mapper.value
                )
                formatsAndUnits = EntityUpdates.mergeTargetProperty(
                    formatsAndUnits,
                    source = accountSettings.formatsAndUnits,
                    context = FormatsAndUnitsRealmEntity.updateContext
                )
                // A safe cast: if featureToggles is not a FeatureToggles, the merge gets a null
                // source.
                featureToggles = EntityUpdates.mergeTargetProperty(
                    featureToggles,
                    source = accountSettings.featureToggles as? FeatureToggles,
                    context = FeatureTogglesRealmEntity.updateContext
                )
                fbMessengerSettings = EntityUpdates.mergeTargetProperty(
                    fbMessengerSettings,
                    source = accountSettings.fbMessengerSettings,
                    context = FbMessengerSettingsRealmEntity.updateContext
                )
                registrationAnswers = EntityUpdates.mergeTargetProperty(
                    registrationAnswers,
                    source = accountSettings.registrationAnswers,
                    context = RegistrationAnswersRealmEntity.updateContext
                )
                taxInvoiceSettings = EntityUpdates.mergeTargetProperty(
                    taxInvoiceSettings,
                    source = accountSettings.taxInvoiceSettings,
                    context = TaxInvoiceSettingsRealmEntity.updateContext
                )
            }
        }
    }
}
