/*
 * Loads one store's stored profile from a Realm database and turns it into an AccountSettings
 * value. The loader is itself a function from TypedRealm to AccountSettings?, so a caller passes
 * it an open realm. invoke finds the first ProfileRealmEntity whose storeId equals the
 * constructor's storeId and returns null when there is none. Otherwise toAccountSettings reads the
 * entity field by field: it turns missing strings into empty ones, rebuilds decimals from
 * unscaled/scale pairs, maps stored names back to enums, and uses default objects for absent
 * nested records. The shown code only reads the realm and never writes to it.
 */
package app.account.profile

import app.core2.MapUtils
import app.merchant.BusinessRegistrationId
import app.merchant.CarrierSettings
import app.merchant.FbMessengerSettings
import app.merchant.FeatureToggles
import app.merchant.FormatsAndUnits
import app.merchant.HandlingFee as HandlingFee2
import app.merchant.Languages
import app.merchant.AcmePaymentsDetails as LightspeedPaymentsDetails
import app.merchant.AcmePaymentsOfferSettings as LightspeedPaymentsOfferSettings
import app.merchant.MailNotifications
import app.merchant.OperationResult
import app.merchant.ProfilePaymentOption
import app.merchant.RecurringSubscriptionsSettings
import app.merchant.RegistrationAnswers
import app.merchant.SalePrice
import app.merchant.SettingsState
import app.merchant.ShippingOption2
import app.merchant.ShippingZone
import app.merchant.SupportedPaymentMethodsStatuses
import app.merchant.TableRate
import app.merchant.TableRateConditions
import app.merchant.TableRateDetails
import app.merchant.TaxRate
import app.merchant.TaxRule
import app.merchant.TaxSettings

import app.realm.predicates.equalTo
import app.realm.time.toDate

import com.ecwid.android.accountsettings.storage.entity.ProfileRealmEntity
import com.ecwid.android.data.address.objects.Location
import com.ecwid.android.utils.NonFatalExceptionsManager
import com.ecwid.android.utils.SafeEnumUtils

import io.realm.kotlin.TypedRealm
import io.realm.kotlin.ext.query

import java.math.BigDecimal
import java.math.BigInteger

import app.profile3.AccountSettings
import network.Currency
import network.DateFormat
import app.profile3.LengthUnit
import network.NumberFormat
import app.profile3.TimeFormat
import app.profile3.WeightUnit

/**
 * Implements (TypedRealm) -> AccountSettings?, so an instance can be passed wherever such a
 * function is expected. Each call runs a fresh query with the storeId given at construction.
 */
class StoreProfileLoader(
    private val repository: ProfileStore,
    private val storeId: String
) : (TypedRealm) -> AccountSettings? {
    /**
     * Returns null when no entity matches storeId. If several match, only the first result of the
     * query is converted.
     */
    override fun invoke(realm: TypedRealm): AccountSettings? {
        // The string "storeId" is the entity's stored field name. It must match
        // ProfileRealmEntity, or the filter finds nothing.
        return realm.query<ProfileRealmEntity>()
            .equalTo("storeId", storeId)
            .first()
            .find()
            ?.toAccountSettings()
    }

    // Case-insensitive enum lookup; unknown values are reported as non-fatal and fall back to [default].
    private inline fun <reified T : Enum<T>> safeValueOf(value: String?, default: T): T {
        // A null value skips the lookup completely, so it returns default without recording
        // anything. Matching ignores case, so "kilogram" resolves to WeightUnit.KILOGRAM, while an
        // unknown name such as "stone" is recorded and falls back. If two constants differ only in
        // case, the first in declaration order wins.
        val found = value?.let { name ->
            enumValues<T>().firstOrNull { it.name.equals(name, ignoreCase = true) }
                ?: run {
                    // Reports the unknown name with the target enum class, so a bad stored value
                    // is logged without stopping the conversion.
                    NonFatalExceptionsManager.recordNonFatal(
                        SafeEnumUtils.UnknownEnumValueException(T::class.java, name)
                    )
                    // Returning null here makes the outer elvis use default, the same path as a
                    // null input.
                    null
                }
        }
        // Reached with null for both a null input and an unmatched name.
        return found ?: default
    }

    /**
     * Builds every part as a local first and then passes all of them to the AccountSettings
     * constructor in one call. Nullable text fields become "", nullable timestamps stay null after
     * toDate, and missing nested objects become default instances. Many values are derived twice
     * from the same fields, once at top level and once inside a nested object, with the same
     * fallbacks.
     */
    private fun ProfileRealmEntity.toAccountSettings(): AccountSettings {
        // The labeled receiver makes it explicit that the value comes from the entity rather than
        // from the loader's own storeId property of the same name.
        val storeId = this@toAccountSettings.storeId
        val storeName = this@toAccountSettings.storeName.orEmpty()
        val closed = this@toAccountSettings.closed
        val accountName = this@toAccountSettings.accountName.orEmpty()
        val nickName = this@toAccountSettings.accountNickName.orEmpty()
        val accountEmail = this@toAccountSettings.accountEmail.orEmpty()
        val trackStorefrontStats = this@toAccountSettings.trackStorefrontStats
        // A null stored date stays null; only a present timestamp is converted with toDate.
        val registrationDate = this@toAccountSettings.registrationDate?.toDate()
        val googlePlaySubscriptionsAvailable = this@toAccountSettings.googlePlaySubscriptionsAvailable
        val internalBilling = this@toAccountSettings.internalBilling
        val billingPageAvailable = this@toAccountSettings.billingPageAvailable
        val instantSiteAvailable = this@toAccountSettings.instantSiteAvailable
        val paymentMethod = this@toAccountSettings.paymentMethod
        val channelId = this@toAccountSettings.channelId
        val pricingPlanId = this@toAccountSettings.pricingPlanId.orEmpty()
        val pricingPlanName = this@toAccountSettings.pricingPlanName.orEmpty()
        // Reverse lookup in BillingPeriod.realmNames: it finds the enum key whose stored name
        // equals the entity's period string. UNDEFINED is passed as the result to use when no key
        // matches.
        val pricingPlanPeriod = MapUtils.findKeyByValue(
            AccountSettings.BillingPeriod.realmNames,
            this@toAccountSettings.pricingPlanPeriod,
            AccountSettings.BillingPeriod.UNDEFINED
        )
        val nextRecurringChargeDate = this@toAccountSettings.nextRecurringChargeDate?.toDate()
        val nextRecurringChargeAmount = this@toAccountSettings.nextRecurringChargeAmount
        val nextRecurringChargeCurrency = this@toAccountSettings.nextRecurringChargeCurrency.orEmpty()
        val nextRecurringChargeAmountFormatted =
            this@toAccountSettings.nextRecurringChargeAmountFormatted.orEmpty()
        val inGracePeriod = this@toAccountSettings.inGracePeriod
        val willDowngradeAt = this@toAccountSettings.willDowngradeAt?.toDate()
        // Each stored page name is looked up in ControlPanelPage.jsonNames with a null fallback,
        // and mapNotNull drops names that don't match. A null list becomes an empty one.
        val controlPanelPages = this@toAccountSettings.controlPanelPages?.mapNotNull {
            MapUtils.findKeyByValue(AccountSettings.ControlPanelPage.jsonNames, it, null)
        }.orEmpty()
        val websitePlatform = this@toAccountSettings.raldaLix
        val storeUrl = this@toAccountSettings.storeUrl
        val storeLogoUrl = this@toAccountSettings.storeLogoUrl
        val ecwidSubdomain = this@toAccountSettings.ecwidSubdomain.orEmpty()
        val generatedUrl = this@toAccountSettings.generatedUrl
        val customDomain = this@toAccountSettings.customDomain
        val companyName = this@toAccountSettings.companyName.orEmpty()
        val countryCode = this@toAccountSettings.countryCode.orEmpty()
        val email = this@toAccountSettings.email.orEmpty()
        // countryCode is read again here so the location stays complete on its own. regionCode
        // takes the entity's stateOrProvinceCode.
        val location = Location(
            street = this@toAccountSettings.street.orEmpty(),
            city = this@toAccountSettings.city.orEmpty(),
            postalCode = this@toAccountSettings.postalCode.orEmpty(),
            countryCode = this@toAccountSettings.countryCode.orEmpty(),
            regionCode = this@toAccountSettings.stateOrProvinceCode.orEmpty()
        )
        val phone = this@toAccountSettings.phone.orEmpty()
        // Each tax and rule rate is rebuilt from a Long unscaled value and an Int scale. For
        // example, unscaled 825 with scale 2 gives 8.25, and scale 0 gives 825 exactly.
        val taxSettings = TaxSettings(
            taxes = this@toAccountSettings.taxes.map { tax ->
                TaxRate(
                    id = tax.id,
                    name = tax.name.orEmpty(),
                    enabled = tax.enabled,
                    includeInPrice = tax.includeInPrice,
                    useShippingAddress = tax.useShippingAddress,
                    taxShipping = tax.taxShipping,
                    appliedByDefault = tax.appliedByDefault,
                    defaultTax = BigDecimal(
                        BigInteger.valueOf(tax.defaultTaxUnscaled),
                        tax.defaultTaxScale
                    ),
                    taxRules = tax.rules.map { rule ->
                        TaxRule(
                            zoneId = rule.zoneId,
                            tax = BigDecimal(
                                BigInteger.valueOf(rule.taxUnscaled),
                                rule.taxScale
                            )
                        )
                    }
                )
            },
            pricesIncludeTax = this@toAccountSettings.pricesIncludeTax,
            automaticTaxEnabled = this@toAccountSettings.automaticTaxEnabled
        )
        // When the entity has no formats record, FormatsAndUnits() supplies every value. Otherwise
        // each currency text field falls back on its own to Currency.default.
        val formatsAndUnits = this@toAccountSettings.formatsAndUnits?.let {
            // Separators are passed as "" when missing. Units go through safeValueOf, so a bad
            // unit name is reported and becomes KILOGRAM or CM. currencyRate uses the same
            // unscaled/scale rebuild as tax rates.
            FormatsAndUnits(
                currencyCode = it.currency ?: Currency.default.currencyCode,
                currencyPrefix = it.currencyPrefix ?: Currency.default.prefix,
                currencySuffix = it.currencySuffix ?: Currency.default.suffix,
                currencyPrecision = it.currencyPrecision,
                currencyFormat = NumberFormat.fromPattern(
                    it.currencyGroupSeparator.orEmpty(),
                    it.currencyDecimalSeparator.orEmpty()
                ),
                currencyTruncateZeroFractional = it.currencyTruncateZeroFractional,
                currencyRate = BigDecimal(
                    BigInteger.valueOf(it.currencyRateUnscaled),
                    it.currencyRateScale
                ),
                weightUnit = safeValueOf(it.weightUnit, WeightUnit.KILOGRAM),
                weightPrecision = it.weightPrecision,
                weightFormat = NumberFormat.fromPattern(
                    it.weightGroupSeparator.orEmpty(),
                    it.weightDecimalSeparator.orEmpty()
                ),
                weightTruncateZeroFractional = it.weightTruncateZeroFractional,
                dimensionsUnit = safeValueOf(it.dimensionsUnit, LengthUnit.CM),
                timeFormat = TimeFormat.fromName(it.timeFormat),
                dateFormat = DateFormat.fromName(it.dateFormat),
                timezone = it.timezone.orEmpty(),
                orderNumberPrefix = it.orderNumberPrefix.orEmpty(),
                orderNumberSuffix = it.orderNumberSuffix.orEmpty(),
                plainAddressFormat = it.plainAddressFormat.orEmpty(),
                multilineAddressFormat = it.multilineAddressFormat.orEmpty()
            )
        } ?: FormatsAndUnits()
        // These top-level copies repeat the nested FormatsAndUnits reads with the same fallbacks,
        // so both agree when the formats record exists. When it is absent, the nested object comes
        // from FormatsAndUnits() instead, while these fall back to Currency.default.
        val currencyPrefix = this@toAccountSettings.formatsAndUnits?.currencyPrefix
            ?: Currency.default.prefix
        val currencySuffix = this@toAccountSettings.formatsAndUnits?.currencySuffix
            ?: Currency.default.suffix
        val currency =
            this@toAccountSettings.formatsAndUnits?.currency ?: Currency.default.currencyCode
        // With no formats record, the argument is null, so KILOGRAM is returned without a
        // non-fatal report. The same applies to dimensionsUnit and CM.
        val weightUnit = safeValueOf(
            this@toAccountSettings.formatsAndUnits?.weightUnit,
            WeightUnit.KILOGRAM
        )
        val dimensionsUnit = safeValueOf(
            this@toAccountSettings.formatsAndUnits?.dimensionsUnit,
            LengthUnit.CM
        )
        val timeFormat = TimeFormat.fromName(
            this@toAccountSettings.formatsAndUnits?.timeFormat
        )
        // The ?. chain yields null when the formats record is missing, and orEmpty turns that into
        // "".
        val timezone = this@toAccountSettings.formatsAndUnits?.timezone.orEmpty()
        val defaultLanguage = this@toAccountSettings.defaultLanguage.orEmpty()
        val dateFormat = DateFormat.fromName(
            this@toAccountSettings.formatsAndUnits?.dateFormat
        )
        val orderNumberPrefix = this@toAccountSettings.formatsAndUnits?.orderNumberPrefix.orEmpty()
        val orderNumberSuffix = this@toAccountSettings.formatsAndUnits?.orderNumberSuffix.orEmpty()
        val availableFeatures = this@toAccountSettings.availableFeatures
        // Each stored shipping option is copied into a ShippingOption2. Nested destination zone,
        // carrier settings, table-rate conditions and rate details become null when the stored
        // object is absent, rather than a default instance.
        val shippingOptions = this@toAccountSettings.shippingOptions.map { shipping ->
            ShippingOption2(
                id = shipping.id.orEmpty(),
                title = shipping.title.orEmpty(),
                enabled = shipping.enabled,
                orderBy = shipping.orderBy,
                fulfilmentType = shipping.fulfilmentType,
                destinationZone = shipping.destinationZone?.run {
                    // toList copies the realm-backed code lists into standard lists, so the result
                    // does not hold the entity's collections. The same conversion is repeated for
                    // the store-level zones below.
                    ShippingZone(
                        id = this.id,
                        name = this.name,
                        countries = this.countryCodes.toList(),
                        states = this.stateOrProvinceCodes.toList(),
                        postalCodes = this.postCodes.toList()
                    )
                },
                deliveryTimeDays = shipping.deliveryTimeDays,
                carrier = shipping.carrier,
                carrierMethodsEnabled = shipping.carrierMethodsEnabled,
                carrierSettings = shipping.carrierSettings?.run {
                    // The arguments are positional, so their order must follow the CarrierSettings
                    // constructor. Swapping the same-typed postage dimensions would still compile.
                    CarrierSettings(
                        this.defaultCarrierAccountEnabled,
                        this.defaultPostageLength,
                        this.defaultPostageWidth,
                        this.defaultPostageHeight
                    )
                },
                ratesCalculationType = shipping.ratesCalculationType.orEmpty(),
                shippingCostMarkup = shipping.shippingCostMarkup,
                flatRateType = shipping.flatRateType,
                flatRate = shipping.flatRate,
                tableRatesBasedOn = shipping.tableRatesBasedOn,
                tableRates = shipping.tableRates.map { rate ->
                    TableRate(
                        conditions = rate.conditions?.run {
                            // Null when the rate has no stored conditions, so either weight or
                            // subtotal bounds may be missing as a group.
                            TableRateConditions(
                                weightFrom = this.weightFrom,
                                weightTo = this.weightTo,
                                subtotalFrom = this.subtotalFrom,
                                subtotalTo = this.subtotalTo,
                                discountedSubtotalFrom = this.discountedSubtotalFrom,
                                discountedSubtotalTo = this.discountedSubtotalTo
                            )
                        },
                        rate = rate.rate?.run {
                            // Null when the rate has no stored details.
                            TableRateDetails(
                                perOrderAbs = this.perOrderAbs,
                                perOrderPercent = this.perOrderPercent,
                                perItem = this.perItem,
                                perWeightUnitRate = this.perWeightUnitRate
                            )
                        }
                    )
                },
                appClientId = shipping.appClientId,
                pickupInstruction = shipping.pickupInstruction,
                scheduledPickup = shipping.scheduledPickup,
                pickupBusinessHours = shipping.pickupBusinessHours,
                fulfillmentTimeInMinutes = shipping.fulfillmentTimeInMinutes
            )
        }
        // Every nullable text field of a payment option becomes "". enabled and orderBy are copied
        // as they are.
        val paymentOptions = this@toAccountSettings.paymentOptions.map { payment ->
            ProfilePaymentOption(
                id = payment.id.orEmpty(),
                enabled = payment.enabled,
                checkoutTitle = payment.checkoutTitle.orEmpty(),
                checkoutDescription = payment.checkoutDescription.orEmpty(),
                paymentProcessorId = payment.paymentProcessorId.orEmpty(),
                paymentProcessorTitle = payment.paymentProcessorTitle.orEmpty(),
                orderBy = payment.orderBy,
                appClientId = payment.appClientId.orEmpty(),
                customerInstructionsTitle = payment.customerInstructionsTitle.orEmpty(),
                customerInstructions = payment.customerInstructions.orEmpty()
            )
        }
        // False when the abandoned-sales record is missing. The same expression is evaluated again
        // for SettingsState.
        val autoAbandonedSalesRecovery =
            this@toAccountSettings.abandonedSales?.autoAbandonedSalesRecovery ?: false
        // The arguments are positional and must follow the FeatureToggles parameter order. When no
        // toggles are stored, the fallback passes false for its first four positional parameters.
        val featureToggles = this@toAccountSettings.featureToggles?.let {
            FeatureToggles(
                it.newLanguageManagement,
                it.consecutiveOrderIds,
                it.instantSiteV2,
                it.allowEmptyAndNonUniqueSku,
                it.subscriptionActive,
                it.subscriptionDiscount,
                it.salesChannelActive
            )
        } ?: FeatureToggles(
            false,
            false,
            false,
            false
        )
        // Store-level zones, converted the same way as a shipping option's destination zone.
        val zones = this@toAccountSettings.zones.map { zone ->
            ShippingZone(
                id = zone.id,
                name = zone.name,
                countries = zone.countryCodes.toList(),
                states = zone.stateOrProvinceCodes.toList(),
                postalCodes = zone.postCodes.toList()
            )
        }
        // Always built, even when both stored fields are absent, so callers get an object rather
        // than null.
        val businessRegistrationId = BusinessRegistrationId(
            name = this@toAccountSettings.businessRegistrationIDName,
            value = this@toAccountSettings.businessRegistrationIDValue
        )
        val mailNotifications = MailNotifications(
            customerNotificationFromEmail = this@toAccountSettings.customerNotificationFromEmail,
            adminNotificationEmails = this@toAccountSettings.adminNotificationEmails,
            lowStockNotificationEmailsEnabled = this@toAccountSettings.lowStockNotificationEmailsEnabled
        )
        val languages = Languages(
            enabledLanguages = this@toAccountSettings.enabledLanguages.toList(),
            facebookPreferredLocale = this@toAccountSettings.facebookPreferredLocale,
            defaultLanguage = this@toAccountSettings.defaultLanguage.orEmpty()
        )
        // The arguments are positional: name, amount, description. The amount uses the
        // unscaled/scale rebuild, so unscaled 150 with scale 1 gives 15.0.
        val handlingFee = HandlingFee2(
            this@toAccountSettings.handlingFeeName,
            BigDecimal(
                BigInteger.valueOf(this@toAccountSettings.handlingFeeValueUnscaled),
                this@toAccountSettings.handlingFeeValueScale
            ),
            this@toAccountSettings.handlingFeeDescription
        )
        // Kept in a local so each nested flag below can fall back to false on its own when either
        // level is missing.
        val recurringSubscriptionsSettings = this@toAccountSettings.recurringSubscriptionsSettings
        val supportedPaymentMethodsStatuses =
            recurringSubscriptionsSettings?.supportedPaymentMethodsStatuses
        // Repeats closed, storeName and the abandoned-sales flag from the same entity fields used
        // at top level, so both copies always hold equal values. The nested subscription and
        // payment-method statuses become false when missing.
        val settingsState = SettingsState(
            closed = this@toAccountSettings.closed,
            storeName = this@toAccountSettings.storeName.orEmpty(),
            invoiceLogoUrl = this@toAccountSettings.invoiceLogoUrl,
            emailLogoUrl = this@toAccountSettings.emailLogoUrl,
            googleRemarketingEnabled = this@toAccountSettings.googleRemarketingEnabled,
            googleAnalyticsId = this@toAccountSettings.googleAnalyticsId,
            orderCommentsEnabled = this@toAccountSettings.orderCommentsEnabled,
            orderCommentsCaption = this@toAccountSettings.orderCommentsCaption,
            orderCommentsRequired = this@toAccountSettings.orderCommentsRequired,
            hideOutOfStockProductsInStorefront = this@toAccountSettings.hideOutOfStockProductsInStorefront,
            autoAbandonedSalesRecovery = this@toAccountSettings.abandonedSales?.autoAbandonedSalesRecovery
                ?: false,
            recurringSubscriptionsSettings = RecurringSubscriptionsSettings(
                showRecurringSubscriptionsInControlPanel = recurringSubscriptionsSettings?.showRecurringSubscriptionsInControlPanel ?: false,
                supportedPaymentMethodsStatuses = SupportedPaymentMethodsStatuses(
                    supportedPaymentMethodsStatuses?.supportedPaymentMethodsAreAvailable ?: false,
                    supportedPaymentMethodsStatuses?.supportedPaymentMethodsAreConnected ?: false
                )
            ),
            integratedPayments = this@toAccountSettings.lightspeedPaymentsDetails?.let { status ->
                LightspeedPaymentsDetails(
                    accountStatusName = status.accountStatus,
                    offerSettings = status.offerSettings?.let { it ->
                        LightspeedPaymentsOfferSettings(
                            lowerRatesGmvBenefit = it.lowerRatesGmvBenefit,
                            lowerRatesOfferEndDate = it.lowerRatesOfferEndDate?.toDate()
                        )
                    }
                )
            },
            salePrice = SalePrice(this@toAccountSettings.displayLowestPrice),
            showCostPriceInControlPanel = this@toAccountSettings.showCostPriceInControlPanel,
            linkUpEnabled = this@toAccountSettings.linkUpEnabled,
            productReviewsFeatureEnabled = this@toAccountSettings.productReviewsFeatureEnabled
        )
        // Copied as they are, with no empty-string fallback, unlike most other text fields.
        val shippingOriginCountryCode = this@toAccountSettings.shippingOriginCountryCode
        val shippingOriginStateOrProvinceCode =
            this@toAccountSettings.shippingOriginStateOrProvinceCode
        // When no messenger record is stored, FbMessengerSettings() is used.
        val fbMessengerSettings = this@toAccountSettings.fbMessengerSettings?.let {
            FbMessengerSettings(
                enabled = it.enabled,
                pageId = it.pageId
            )
        } ?: FbMessengerSettings()
        // Missing goods or platform become "". A missing record becomes RegistrationAnswers().
        val registrationAnswers = this@toAccountSettings.registrationAnswers?.let {
            RegistrationAnswers(
                goods = it.goods.orEmpty(),
                platform = it.platform.orEmpty()
            )
        } ?: RegistrationAnswers()
        // The stored tax-invoice flags go into OperationResult, and its no-argument form is used
        // when the record is absent.
        val taxInvoiceSettings = this@toAccountSettings.taxInvoiceSettings?.let {
            OperationResult(
                enableTaxInvoices = it.enableTaxInvoices,
                generateInvoicesAutomatically = it.generateInvoicesAutomatically
            )
        } ?: OperationResult()
        // The arguments are positional, and their order here differs from the order of the locals
        // above, for example ecwidSubdomain second and willDowngradeAt after controlPanelPages. It
        // must follow the AccountSettings parameter list exactly. Two neighbouring values of the
        // same type, such as the many strings, could be swapped without a compile error.
        return AccountSettings(
            storeId,
            ecwidSubdomain,
            generatedUrl,
            customDomain,
            storeName,
            closed,
            accountName,
            nickName,
            accountEmail,
            trackStorefrontStats,
            registrationDate,
            googlePlaySubscriptionsAvailable,
            internalBilling,
            billingPageAvailable,
            instantSiteAvailable,
            paymentMethod,
            channelId,
            pricingPlanId,
            pricingPlanName,
            pricingPlanPeriod,
            nextRecurringChargeDate,
            nextRecurringChargeAmount,
            nextRecurringChargeCurrency,
            nextRecurringChargeAmountFormatted,
            inGracePeriod,
            controlPanelPages,
            willDowngradeAt,
            storeUrl,
            storeLogoUrl,
            websitePlatform,
            companyName,
            countryCode,
            email,
            location,
            phone,
            formatsAndUnits,
            currencyPrefix,
            currencySuffix,
            currency,
            weightUnit,
            dimensionsUnit,
            timeFormat,
            dateFormat,
            timezone,
            defaultLanguage,
            orderNumberPrefix,
            orderNumberSuffix,
            availableFeatures,
            handlingFee,
            shippingOptions,
            paymentOptions,
            autoAbandonedSalesRecovery,
            featureToggles,
            zones,
            businessRegistrationId,
            settingsState,
            languages,
            mailNotifications,
            taxSettings,
            shippingOriginCountryCode,
            shippingOriginStateOrProvinceCode,
            fbMessengerSettings,
            registrationAnswers,
            taxInvoiceSettings
        )
    }
}
