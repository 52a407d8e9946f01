/*
 * Mirrors the profile endpoint's body as a tree of nested data classes, one class for each object
 * of the response and a list for each array. Every level can be null, so a caller must check each
 * one before reading deeper. AlleNoDetails alone has behaviour: it converts itself into the
 * payments model used elsewhere. isFeatureToggleEnabled matches toggles by exact name and counts a
 * toggle as on only when enabled is true, so a null flag reads as off, and among duplicate names a
 * single one that is on is enough.
 */
package com.ecwid.android.accountsettings.api.network

import app.merchant.AcmePaymentsDetails
import app.merchant.AcmePaymentsOfferSettings
import com.ecwid.android.strings.TruncatedString
import java.math.BigDecimal
import java.util.Date

/**
 * The store profile as the profile endpoint returns it. Every field is optional: ProfileRepository
 * gives each missing one its default.
 */
data class LoadProfileResponse(
    val generalInfo: GeneralInfo? = null,
    val account: Account? = null,
    val accountBilling: AccountBilling? = null,
    val settings: Settings? = null,
    val mailNotifications: MailNotifications? = null,
    val company: Company? = null,
    val formatsAndUnits: FormatsAndUnits? = null,
    val languages: Languages? = null,
    val shipping: Shipping? = null,
    val zones: List<Zone>? = null,
    val taxSettings: TaxSettings? = null,
    val payment: Payment? = null,
    val featureToggles: List<FeatureToggle>? = null,
    val businessRegistrationID: BusinessRegistrationID? = null,
    val fbMessengerSettings: FbMessengerSettings? = null,
    val registrationAnswers: RegistrationAnswers? = null,
    val taxInvoiceSettings: TaxInvoiceSettings? = null,
) {
    /**
     * The store's id and address as text. raldaLix is carried as it stands, and starterSite is
     * null when the body has no such object.
     */
    data class GeneralInfo(
        val storeId: String? = null,
        val storeUrl: String? = null,
        val raldaLix: String? = null,
        val starterSite: StarterSite? = null,
    )

    /**
     * The store's site addresses; each can be null on its own, so a caller picking one to show
     * falls back field by field.
     */
    data class StarterSite(
        val ecwidSubdomain: String? = null,
        val generatedUrl: String? = null,
        val customDomain: String? = null,
        val storeLogoUrl: String? = null,
    )

    /**
     * The three text fields are TruncatedString rather than String, and availableFeatures is a
     * plain list of names that callers search themselves.
     */
    data class Account(
        val accountName: TruncatedString? = null,
        val accountNickName: TruncatedString? = null,
        val accountEmail: TruncatedString? = null,
        val availableFeatures: List<String>? = null,
        val trackStorefrontStats: Boolean? = null,
        val registrationDate: Date? = null,
        val googlePlaySubscriptionsAvailable: Boolean? = null,
    )

    /**
     * The next charge comes both as a Double with its currency and as a ready-formatted string.
     */
    data class AccountBilling(
        val internalBilling: Boolean? = null,
        val billingPageVisibleInCP: Boolean? = null,
        val instantSiteAvailable: Boolean? = null,
        val paymentMethod: String? = null,
        val channelId: String? = null,
        val pricingPlanId: String? = null,
        val pricingPlanName: String? = null,
        val pricingPlanPeriod: String? = null,
        val nextRecurringChargeDate: Date? = null,
        val nextRecurringChargeAmount: Double? = null,
        val nextRecurringChargeCurrency: String? = null,
        val nextRecurringChargeAmountFormatted: String? = null,
        val inGracePeriod: Boolean? = null,
        val willDowngradeAt: Date? = null,
        val controlPanelPages: List<String>? = null,
    )

    /**
     * Store-wide switches. Each nested object below is null when absent, whatever the flags beside
     * it say.
     */
    data class Settings(
        val closed: Boolean? = null,
        val storeName: String? = null,
        val invoiceLogoUrl: String? = null,
        val emailLogoUrl: String? = null,
        val googleRemarketingEnabled: Boolean? = null,
        val googleAnalyticsId: String? = null,
        val orderCommentsEnabled: Boolean? = null,
        val orderCommentsCaption: String? = null,
        val orderCommentsRequired: Boolean? = null,
        val hideOutOfStockProductsInStorefront: Boolean? = null,
        val abandonedSales: AbandonedSales? = null,
        val recurringSubscriptionsSettings: RecurringSubscriptionsSettings? = null,
        val alleNoDetails: AlleNoDetails? = null,
        val salePrice: SalePrice? = null,
        val showCostPriceInControlPanel: Boolean? = null,
        val linkUpEnabled: Boolean? = null,
        val productReviewsFeatureEnabled: Boolean? = null,
    )

    /**
     * A single flag wrapped in its own object, as the body nests it.
     */
    data class AbandonedSales(val autoAbandonedSalesRecovery: Boolean? = null)

    data class RecurringSubscriptionsSettings(
        val showRecurringSubscriptionsInControlPanel: Boolean? = null,
        val supportedPaymentMethodsStatuses: SupportedPaymentMethodsStatuses? = null,
    )

    /**
     * Two separate flags, so methods can read as available while not connected.
     */
    data class SupportedPaymentMethodsStatuses(
        val supportedPaymentMethodsAreAvailable: Boolean? = null,
        val supportedPaymentMethodsAreConnected: Boolean? = null,
    )

    /** The payments account's details: its status and the offer made to it. */
    data class AlleNoDetails(
        val accountStatus: String? = null,
        val offerSettings: OfferSettings? = null,
    ) {
        /**
         * Copies the status straight across and builds offer settings only when offerSettings is
         * present; with no offer, the result carries null instead of an object full of nulls.
         */
        fun toLightspeedPaymentsDetails(): AcmePaymentsDetails = AcmePaymentsDetails(
            accountStatus,
            offerSettings?.let { AcmePaymentsOfferSettings(it.lowerRatesGmvBenefit, it.lowerRatesOfferEndDate) },
        )
    }

    data class OfferSettings(
        val lowerRatesGmvBenefit: String? = null,
        val lowerRatesOfferEndDate: Date? = null,
    )

    data class SalePrice(val displayLowestPrice: Boolean? = null)

    /**
     * One sender address for customers but a list of addresses for admins.
     */
    data class MailNotifications(
        val customerNotificationFromEmail: String? = null,
        val adminNotificationEmails: List<String>? = null,
        val adminMessages: AdminMessages? = null,
    )

    /**
     * Only the low-stock notice is read; a null enabled differs from false and is left for callers
     * to decide.
     */
    data class AdminMessages(val lowStockNotification: Notification? = null)

    data class Notification(val enabled: Boolean? = null)

    data class Company(
        val companyName: String? = null,
        val email: String? = null,
        val street: String? = null,
        val city: String? = null,
        val countryCode: String? = null,
        val postalCode: String? = null,
        val stateOrProvinceCode: String? = null,
        val phone: String? = null,
    )

    /**
     * currencyRate is a BigDecimal, so the rate is kept exactly as sent rather than rounded into a
     * Double.
     */
    data class FormatsAndUnits(
        val currency: String? = null,
        val currencyPrefix: String? = null,
        val currencySuffix: String? = null,
        val currencyPrecision: Int? = null,
        val currencyGroupSeparator: String? = null,
        val currencyDecimalSeparator: String? = null,
        val currencyTruncateZeroFractional: Boolean? = null,
        val currencyRate: BigDecimal? = null,
        val weightUnit: String? = null,
        val weightPrecision: Int? = null,
        val weightGroupSeparator: String? = null,
        val weightDecimalSeparator: String? = null,
        val weightTruncateZeroFractional: Boolean? = null,
        val dimensionsUnit: String? = null,
        val timeFormat: String? = null,
        val dateFormat: String? = null,
        val timezone: String? = null,
        val orderNumberPrefix: String? = null,
        val orderNumberSuffix: String? = null,
        val addressFormat: AddressFormat? = null,
    )

    /**
     * The address template in two renderings: on one line and over several lines.
     */
    data class AddressFormat(val plain: String? = null, val multiline: String? = null)

    /**
     * The default language is a field of its own, so whether it also appears in enabledLanguages
     * depends on the body.
     */
    data class Languages(
        val enabledLanguages: List<String>? = null,
        val facebookPreferredLocale: String? = null,
        val defaultLanguage: String? = null,
    )

    data class Shipping(
        val handlingFee: HandlingFee? = null,
        val shippingOrigin: ShippingOrigin? = null,
        val shippingOptions: List<ShippingOption>? = null,
    )

    /**
     * Its value is a BigDecimal, unlike the Double figures of the shipping options.
     */
    data class HandlingFee(val name: String? = null, val value: BigDecimal? = null, val description: String? = null)

    data class ShippingOrigin(val countryCode: String? = null, val stateOrProvinceCode: String? = null)

    /**
     * Its figures sit in flatRate, ratesTable and carrierSettings, each null when absent. orderby
     * is spelled in lower case here, unlike PaymentOption.orderBy, so the two names differ.
     */
    data class ShippingOption(
        val id: String? = null,
        val title: String? = null,
        val enabled: Boolean? = null,
        val orderby: Long? = null,
        val fulfilmentType: String? = null,
        val destinationZone: Zone? = null,
        val deliveryTimeDays: String? = null,
        val carrier: String? = null,
        val carrierMethodsEnabled: List<String>? = null,
        val carrierSettings: CarrierSettings? = null,
        val ratesCalculationType: String? = null,
        val shippingCostMarkup: Double? = null,
        val flatRate: FlatRate? = null,
        val ratesTable: RatesTable? = null,
        val appClientId: String? = null,
        val pickupInstruction: String? = null,
        val scheduledPickup: Boolean? = null,
        val pickupBusinessHours: String? = null,
        val fulfillmentTimeInMinutes: Double? = null,
    )

    /**
     * Used both in the top-level zones list and as a shipping option's destination; tax rules
     * point to zones by id.
     */
    data class Zone(
        val id: String? = null,
        val name: String? = null,
        val countryCodes: List<String>? = null,
        val stateOrProvinceCodes: List<String>? = null,
        val postCodes: List<String>? = null,
    )

    data class CarrierSettings(
        val defaultCarrierAccountEnabled: Boolean? = null,
        val defaultPostageDimensions: PostageDimensions? = null,
    )

    /**
     * Default parcel length, width and height as Doubles.
     */
    data class PostageDimensions(val length: Double? = null, val width: Double? = null, val height: Double? = null)

    data class FlatRate(val rateType: String? = null, val rate: Double? = null)

    /**
     * Each row pairs conditions with the rate they give, measured against what tableBasedOn names.
     */
    data class RatesTable(val tableBasedOn: String? = null, val rates: List<TableRate>? = null)

    data class TableRate(val conditions: TableRateConditions? = null, val rate: TableRateDetails? = null)

    /**
     * Each range is a from/to pair; a bound the body leaves out is null.
     */
    data class TableRateConditions(
        val weightFrom: Double? = null,
        val weightTo: Double? = null,
        val subtotalFrom: Double? = null,
        val subtotalTo: Double? = null,
        val discountedSubtotalFrom: Double? = null,
        val discountedSubtotalTo: Double? = null,
    )

    /**
     * What a matching row charges: a fixed amount and a percent per order, per item, and per
     * weight unit.
     */
    data class TableRateDetails(
        val perOrderAbs: Double? = null,
        val perOrderPercent: Double? = null,
        val perItem: Double? = null,
        val perWeightUnitRate: Double? = null,
    )

    data class TaxSettings(
        val taxes: List<Tax>? = null,
        val pricesIncludeTax: Boolean? = null,
        val automaticTaxEnabled: Boolean? = null,
    )

    /**
     * The default rate and the per-zone rates are BigDecimal; each rule is tied to a zone through
     * TaxRule.zoneId.
     */
    data class Tax(
        val id: Long? = null,
        val name: String? = null,
        val enabled: Boolean? = null,
        val includeInPrice: Boolean? = null,
        val useShippingAddress: Boolean? = null,
        val taxShipping: Boolean? = null,
        val appliedByDefault: Boolean? = null,
        val defaultTax: BigDecimal? = null,
        val rules: List<TaxRule>? = null,
    )

    data class TaxRule(val zoneId: String? = null, val tax: BigDecimal? = null)

    data class Payment(val paymentOptions: List<PaymentOption>? = null)

    /**
     * orderBy is an Int here but a Long on ShippingOption.
     */
    data class PaymentOption(
        val id: String? = null,
        val enabled: Boolean? = null,
        val checkoutTitle: String? = null,
        val checkoutDescription: String? = null,
        val paymentProcessorId: String? = null,
        val paymentProcessorTitle: String? = null,
        val orderBy: Int? = null,
        val appClientId: String? = null,
        val instructionsForCustomer: InstructionsForCustomer? = null,
    )

    data class InstructionsForCustomer(val instructionsTitle: String? = null, val instructions: String? = null)

    /**
     * A list of these is read by isFeatureToggleEnabled below.
     */
    data class FeatureToggle(val name: String? = null, val enabled: Boolean? = null)

    data class BusinessRegistrationID(val name: String? = null, val value: String? = null)

    data class FbMessengerSettings(val enabled: Boolean? = null, val fbMessengerPageId: String? = null)

    data class RegistrationAnswers(val goods: String? = null, val platform: String? = null)

    /**
     * Two separate flags: invoices can be enabled without being generated automatically.
     */
    data class TaxInvoiceSettings(
        val enableTaxInvoices: Boolean? = null,
        val generateInvoicesAutomatically: Boolean? = null,
    )
}

/** Whether the profile's feature toggles hold [name] switched on; a toggle that is absent is off. */
fun isFeatureToggleEnabled(name: String, toggles: List<LoadProfileResponse.FeatureToggle>): Boolean =
    toggles.any { it.name == name && it.enabled == true }
