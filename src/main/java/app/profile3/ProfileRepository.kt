/*
 * Loads the merchant's account profile from the server, turns the response into an AccountSettings
 * value with a default for each missing field, and keeps the result in a local store.
 * loadProfileIfStale chooses between the cached profile and a new fetch, based on connectivity and
 * on the server date compared with the date saved after the last successful fetch. loadProfile
 * instead emits the cached copy and then the fetch result as a Flow. fetchProfile refreshes the
 * subscription status, maps the profile, compares its pricing plan with the cached one to report
 * plan changes, then stores the new profile and updates the account records. readCachedProfile is
 * the shared read path and also settles the trace held in TraceHolder.
 */
package app.profile3

import android.content.Context
import android.net.ConnectivityManager
import app.merchant.BusinessRegistrationId
import app.merchant.CarrierSettings
import app.merchant.FbMessengerSettings
import app.merchant.FeatureToggles
import app.merchant.FormatsAndUnits
import app.merchant.HandlingFee as HandlingFee2
import app.merchant.Languages
import app.merchant.MailNotifications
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
import app.merchant.OperationResult as TaxInvoiceSettings
import app.merchant.TaxRate
import app.merchant.TaxRule
import app.merchant.TaxSettings
import app.account.profile.ProfileStore
import com.ecwid.android.accountsettings.api.network.AccountSettingsApi
import com.ecwid.android.accountsettings.api.network.ProfileUpdatedResponse
import com.ecwid.android.accountsettings.api.network.isFeatureToggleEnabled
import com.ecwid.android.accountsettings.storage.entity.ProfileRealmEntity
import com.ecwid.android.data.address.objects.Location
import com.ecwid.android.retrofit.RetrofitError
import com.ecwid.android.utils.NonFatalExceptionsManager
import com.ecwid.android.utils.SafeEnumUtils
import app.account.MultipleAccountService
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.di10.RepositoryGroup
import app.status2.ApplicationStatusRepository
import app.analytics6.LoggerFactory
import app.core2.MapUtils
import app.core2.toDoubleOrZero
import stats.LatestStatsProvider
import lateststats.LatestStatsStorage
import app.perf.TraceHolder
import java.io.IOException
import java.math.BigDecimal
import java.util.Locale

/**
 * remoteService supplies the subscription status that fetchProfile loads before the profile
 * itself. serverTime supplies the date that loadProfileIfStale compares with the stored one.
 * analytics receives plan-change reports and holds the flag that marks a plan change made in the
 * app.
 */
class ProfileRepository(
    private val remoteService: ApplicationStatusRepository,
    private val serverTime: LatestStatsProvider,
    private val analytics: PlanUpdateAnalytics
) {
    /**
     * Performs the network calls. fetchProfile uses its loadProfile call, and this is the only
     * remote source of profile data in this class.
     */
    val api = AccountSettingsApi()
    /**
     * Holds the date of the last successful fetch, not the profile itself. loadProfileIfStale
     * writes it only after fetchProfile returns.
     */
    private val profileCache = LatestStatsStorage()
    /**
     * Stores the mapped AccountSettings. It is read by readCachedProfile, written asynchronously
     * by updateInBackground, and written through writeToDatabase by loadProfileAsync.
     */
    private val storeCache = ProfileStore()
    /**
     * Resolved once from the application held by RepositoryGroup, so RepositoryGroup must already
     * hold the application when this class is constructed.
     */
    private val connectivityManager: ConnectivityManager = RepositoryGroup.REPOSITORY.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    /**
     * Receives the formatted log line when a profile request fails with a RetrofitError as its
     * cause.
     */
    private val crashReporter = LoggerFactory.createLogger(this)
    val scope = CoroutineScope(Dispatchers.Default)

    /**
     * Returns the cached profile without a network call when a cached profile exists and either
     * the device has no active network or the stored fetch date equals the current server date. In
     * every other case it calls fetchProfile, which throws on failure. Example: the stored date
     * equals today's server date and a profile is cached, so the cache is returned even when
     * online. With no active network and nothing cached, a fetch is still attempted.
     */
    @Throws(IOException::class)
    suspend fun loadProfileIfStale(): AccountSettings? {
        // Reads the stored date before it can be overwritten by the save that follows a successful
        // fetch.
        val cachedDate = profileCache.profile.getValue()

        val cachedProfile = readCachedProfile()
        val nowDate = serverTime.getDate()
        // A null active network info counts as offline; a network that is present but not
        // connected does not.
        val offline = connectivityManager.activeNetworkInfo == null
        // The cached profile is kept while offline or while the server date is unchanged
        val requiresRefresh = (offline || cachedDate == nowDate) && cachedProfile != null
        // requiresRefresh being true selects the cached branch. The cast only strips nullability,
        // because the condition has already checked cachedProfile for null.
        return if (requiresRefresh) {
            cachedProfile as AccountSettings
        } else {
            // The date is stored only after a successful fetch, so a failed fetch is retried on
            // the next call on the same date.
            val fetched = fetchProfile()
            profileCache.profile.setValue(nowDate)

            fetched
        }
    }

    /**
     * Returns whatever the store holds, including AccountSettings.EMPTY, so callers must compare
     * against EMPTY themselves, as fetchProfile and loadProfile do. Each call also clears
     * TraceHolder.trace, so a trace is stopped at most once, and only when a real cached profile
     * is found.
     */
    fun readCachedProfile(): AccountSettings? {
        val cache = storeCache.readCached()

        if (cache != null && cache != AccountSettings.EMPTY) {
            // A non-empty cache ends the running trace. When there is no usable cache, the trace
            // is dropped without being stopped.
            TraceHolder.trace?.stop()
            TraceHolder.trace = null
        } else {
            TraceHolder.trace = null
        }

        return cache
    }

    /**
     * Loads the subscription status, then the profile. Every missing field gets a default: strings
     * become empty, most flags become false, and nested blocks become their no-argument objects.
     * Before the new profile is stored, its pricing plan is compared with the previous cached one.
     * Any exception from either request propagates to the caller, and then nothing is cached or
     * posted.
     */
    @Throws(IOException::class)
    suspend fun fetchProfile(): AccountSettings {
        // getOrThrow makes a failed status request end the fetch here, before the profile request
        // is made.
        val status = remoteService.loadStatusWithPayments().getOrThrow()
        // The application's subscription state is updated even if the profile request that follows
        // fails.
        RepositoryGroup.REPOSITORY.getApplication().updateSubscriptionState(status.status.toStatus())


        // Every failure is rethrown unchanged. Only the logging depends on the exception.
        val profileResponse = try {
            api.loadProfile()
        } catch (e: Throwable) {
            // Only the direct cause is checked. A RetrofitError thrown directly, or nested deeper,
            // is rethrown without a log line.
            val cause = e.cause
            if (cause is RetrofitError) {
                val message = Locale.getDefault().let { locale ->
                    String.format(locale, "Auth error | %d | %s | %s", cause.statusCode, cause.response.message(), cause.message)
                }
                crashReporter.log(message, null)
            }
            throw e
        }

        // storeId falls back to an empty string here, but it is parsed as a Long near the end of
        // this method.
        val storeId = profileResponse.generalInfo?.storeId ?: ""
        val subdomain = profileResponse.generalInfo?.starterSite?.ecwidSubdomain ?: ""
        val generatedSubdomain = profileResponse.generalInfo?.starterSite?.generatedUrl
        val customDomain = profileResponse.generalInfo?.starterSite?.customDomain
        val storeName = profileResponse.settings?.storeName ?: ""
        val storeClosed = profileResponse.settings?.closed ?: false
        val accountName = profileResponse.account?.accountName?.value ?: ""
        val accountEmail = profileResponse.account?.accountEmail?.value ?: ""
        val accountNickName = profileResponse.account?.accountNickName?.value ?: ""
        val trackStorefrontStats = profileResponse.account?.trackStorefrontStats ?: false
        val registrationDate = profileResponse.account?.registrationDate
        val googlePlaySubscriptionAvailable = profileResponse.account?.googlePlaySubscriptionsAvailable ?: false
        // These three billing flags default to true when the billing block or the field is
        // missing, unlike most flags in this method, which default to false.
        val billingViaESL = profileResponse.accountBilling?.internalBilling ?: true
        val billingPageVisibleInCp = profileResponse.accountBilling?.billingPageVisibleInCP ?: true
        val ecommerceAvailable = profileResponse.accountBilling?.instantSiteAvailable ?: true
        val billingPaymentMethod: String? = profileResponse.accountBilling?.paymentMethod
        val billingChannelId = profileResponse.accountBilling?.channelId ?: ""
        val pricingPlanId = profileResponse.accountBilling?.pricingPlanId ?: ""
        val pricingPlanName = profileResponse.accountBilling?.pricingPlanName ?: ""
        val pricingPlanPeriodParam: String? = profileResponse.accountBilling?.pricingPlanPeriod
        // The period string is looked up in BillingPeriod.jsonNames, with UNDEFINED passed as the
        // fallback for a missing or unmatched value.
        val pricingPlanPeriod = MapUtils.findKeyByValue(
            AccountSettings.BillingPeriod.jsonNames,
            pricingPlanPeriodParam, AccountSettings.BillingPeriod.UNDEFINED
        )

        val nextRecurringChargeDate = profileResponse.accountBilling?.nextRecurringChargeDate
        val nextRecurringChargeAmount = profileResponse.accountBilling?.nextRecurringChargeAmount ?: 0.0
        val nextRecurringChargeCurrency = profileResponse.accountBilling?.nextRecurringChargeCurrency ?: ""
        val nextRecurringChargeAmountFormatted = profileResponse.accountBilling?.nextRecurringChargeAmountFormatted ?: ""
        val inGracePeriod = profileResponse.accountBilling?.inGracePeriod ?: false
        val willDowngradeAt = profileResponse.accountBilling?.willDowngradeAt

        // Each page name is looked up in ControlPanelPage.jsonNames with a null fallback, and
        // mapNotNull drops the null results. The list therefore holds only matched pages, and it
        // is empty when the billing block or the page list is missing.
        val accessiblePages = profileResponse.accountBilling
            ?.controlPanelPages
            ?.mapNotNull {
                MapUtils
                    .findKeyByValue(
                        AccountSettings.ControlPanelPage.jsonNames,
                        it,
                        null
                    )
            }
            ?: emptyList()


        val websiteCategory = profileResponse.generalInfo?.raldaLix ?: ""

        val storeUrl = profileResponse.generalInfo?.storeUrl ?: ""

        val siteLogoUrl = profileResponse.generalInfo?.starterSite?.storeLogoUrl
        val companyName = profileResponse.company?.companyName ?: ""
        // A company block that exists still yields a Location, with each missing part set to an
        // empty string. Only a missing block gives Location.empty().
        val location = profileResponse.company
            ?.let {
                Location(
                    it.street ?: "",
                    it.city ?: "",
                    it.postalCode ?: "",
                    it.countryCode ?: "",
                    it.stateOrProvinceCode ?: ""
                )
            }
            ?: Location.empty()

        val phone = profileResponse.company?.phone ?: ""
        // Each currency field falls back to Currency.getDefault() on its own, so a response can
        // mix a server prefix with a default suffix.
        val currencyPrefix = profileResponse.formatsAndUnits?.currencyPrefix ?: Currency.getDefault().prefix

        val currencySuffix = profileResponse.formatsAndUnits?.currencySuffix ?: Currency.getDefault().suffix

        val currency = profileResponse.formatsAndUnits?.currency ?: Currency.getDefault().currencyCode

        val weightUnitName = profileResponse.formatsAndUnits?.weightUnit
        // The name must equal an enum constant's name exactly, case included. Example: "gram" does
        // not match GRAM, so a non-fatal UnknownEnumValueException is recorded and GRAM is used. A
        // missing name gives GRAM with no report. The same name is matched again inside
        // formatsAndUnits below, so an unknown value is reported twice per fetch.
        val weightUnit = weightUnitName?.let { whenNameIs ->
            WeightUnit.values()
                .firstOrNull { it.name == whenNameIs }
                ?: whenNameIs.let {
                    NonFatalExceptionsManager.recordNonFatal(
                        SafeEnumUtils.UnknownEnumValueException(
                            WeightUnit::class.java,
                            it
                        )
                    )
                    null
                }
        }
            ?: WeightUnit.GRAM

        // Same matching as the weight unit, with IN as the fallback. An unknown name is recorded
        // as a non-fatal, and a missing name falls back silently.
        val dimensionUnitName = profileResponse.formatsAndUnits?.dimensionsUnit
        val dimensionUnit = dimensionUnitName?.let { whenNameIs ->
            LengthUnit.values()
                .firstOrNull { it.name == whenNameIs }
                ?: whenNameIs.let {
                    NonFatalExceptionsManager.recordNonFatal(
                        SafeEnumUtils.UnknownEnumValueException(
                            LengthUnit::class.java,
                            it
                        )
                    )
                    null
                }
        }
            ?: LengthUnit.IN

        // The raw, possibly null name is passed on, and TimeFormat.fromName and
        // DateFormat2.fromName decide how to handle a missing or unknown name.
        val timeFormatNameFromApi = profileResponse.formatsAndUnits?.timeFormat
        val timeFormat = TimeFormat.fromName(timeFormatNameFromApi)

        val dateFormatNameFromApi = profileResponse.formatsAndUnits?.dateFormat
        val dateFormat = DateFormat2.fromName(dateFormatNameFromApi)
        val timezone = profileResponse.formatsAndUnits?.timezone ?: ""
        val systemLanguageId = profileResponse.languages?.defaultLanguage ?: ""
        val orderNumberPrefix = profileResponse.formatsAndUnits?.orderNumberPrefix ?: ""
        val orderNumberSuffix = profileResponse.formatsAndUnits?.orderNumberSuffix ?: ""
        val availableFeatures = profileResponse.account?.availableFeatures ?: emptyList()

        // A fee block without a value gets BigDecimal.ZERO, while name and description pass
        // through as they are, possibly null.
        val handlingFee = profileResponse.shipping?.handlingFee
            ?.let {
                HandlingFee2(
                    name = it.name,
                    value = it.value ?: BigDecimal.ZERO,
                    description = it.description
                )
            } ?: HandlingFee2()
        // Each server option maps to one ShippingOption2 in the same order. Nested blocks stay
        // null when they are absent, except the rate list, which becomes empty. A missing options
        // list gives an empty list.
        val shippingOptions =
            profileResponse.shipping?.shippingOptions?.map { shippingOption ->
                val destinationZone = shippingOption.destinationZone?.let {
                    ShippingZone(
                        id = it.id ?: "",
                        name = it.name,
                        countries = it.countryCodes ?: emptyList(),
                        states = it.stateOrProvinceCodes ?: emptyList(),
                        postalCodes = it.postCodes ?: emptyList()
                    )
                }
                val carrierMethods = shippingOption.carrierMethodsEnabled ?: emptyList()
                val carrierSettings = shippingOption.carrierSettings?.let {
                    CarrierSettings(
                        it.defaultCarrierAccountEnabled
                            ?: false,
                        it.defaultPostageDimensions?.length.toDoubleOrZero(),
                        it.defaultPostageDimensions?.width.toDoubleOrZero(),
                        it.defaultPostageDimensions?.height
                            .toDoubleOrZero()
                    )
                }
                // Conditions and rate details are copied field by field, and their nulls are kept.
                // A rate entry without conditions or without a rate yields a TableRate with that
                // part null.
                val rates = shippingOption.ratesTable
                    ?.rates
                    ?.map {
                        TableRate(
                            conditions = it.conditions
                                ?.let {
                                    TableRateConditions(
                                        weightFrom = it.weightFrom,
                                        weightTo = it.weightTo,
                                        subtotalFrom = it.subtotalFrom,
                                        subtotalTo = it.subtotalTo,
                                        discountedSubtotalFrom = it.discountedSubtotalFrom,
                                        discountedSubtotalTo = it.discountedSubtotalTo
                                    )
                                },
                            rate = it.rate
                                ?.let {
                                    TableRateDetails(
                                        perOrderAbs = it.perOrderAbs,
                                        perOrderPercent = it.perOrderPercent,
                                        perItem = it.perItem,
                                        perWeightUnitRate = it.perWeightUnitRate
                                    )
                                }
                        )
                    }
                    ?: emptyList()

                ShippingOption2(
                    id = shippingOption.id ?: "",
                    title = shippingOption.title ?: "",
                    enabled = shippingOption.enabled ?: false,
                    orderBy = shippingOption.orderby,
                    fulfilmentType = shippingOption.fulfilmentType,
                    destinationZone = destinationZone,
                    deliveryTimeDays = shippingOption.deliveryTimeDays,
                    carrier = shippingOption.carrier,
                    carrierMethodsEnabled = carrierMethods,
                    carrierSettings = carrierSettings,
                    ratesCalculationType = shippingOption.ratesCalculationType ?: "",
                    appClientId = shippingOption.appClientId,
                    shippingCostMarkup = shippingOption.shippingCostMarkup,
                    flatRateType = shippingOption.flatRate?.rateType,
                    flatRate = shippingOption.flatRate?.rate,
                    tableRatesBasedOn = shippingOption.ratesTable?.tableBasedOn,
                    tableRates = rates,
                    pickupInstruction = shippingOption.pickupInstruction,
                    scheduledPickup = shippingOption.scheduledPickup ?: false,
                    pickupBusinessHours = shippingOption.pickupBusinessHours,
                    fulfillmentTimeInMinutes = shippingOption.fulfillmentTimeInMinutes
                )
            } ?: emptyList()

        val paymentOptions =
            profileResponse.payment?.paymentOptions?.map {
                // Each string field defaults to an empty string and enabled defaults to false.
                // orderBy is converted with toLong() and stays null when it is missing.
                ProfilePaymentOption(
                    id = it.id ?: "",
                    enabled = it.enabled ?: false,
                    checkoutTitle = it.checkoutTitle ?: "",
                    checkoutDescription = it.checkoutDescription ?: "",
                    paymentProcessorId = it.paymentProcessorId ?: "",
                    paymentProcessorTitle = it.paymentProcessorTitle ?: "",
                    orderBy = it.orderBy?.toLong(),
                    appClientId = it.appClientId ?: "",
                    customerInstructionsTitle = it.instructionsForCustomer?.instructionsTitle ?: "",
                    customerInstructions = it.instructionsForCustomer?.instructions ?: ""
                )
            } ?: emptyList()

        // Read from the same settings field that SettingsState.autoAbandonedSalesRecovery uses
        // below, so both values always agree.
        val autoAbandonedSalesRecovery = profileResponse.settings
            ?.abandonedSales
            ?.autoAbandonedSalesRecovery
            ?: false

        val rawFeatureToggles = profileResponse.featureToggles
        // When the response has no featureToggles block, every toggle is off. Only the named
        // toggles are read, and any others in the block are ignored.
        val featureToggles = if (rawFeatureToggles != null) {
            FeatureToggles(
                isFeatureToggleEnabled("NEW_LANGUAGE_MANAGEMENT", rawFeatureToggles),
                isFeatureToggleEnabled("CONSECUTIVE_ORDER_IDS", rawFeatureToggles),
                isFeatureToggleEnabled("INSTANT_SITE_V2", rawFeatureToggles),
                isFeatureToggleEnabled("ALLOW_EMPTY_AND_NON_UNIQUE_SKU", rawFeatureToggles),
                isFeatureToggleEnabled("SUBSCRIPTION_ACTIVE", rawFeatureToggles),
                isFeatureToggleEnabled("SUBSCRIPTION_DISCOUNT", rawFeatureToggles),
                isFeatureToggleEnabled("SALES_CHANNEL_ACTIVE", rawFeatureToggles)
            )
        } else {
            FeatureToggles(
                false,
                false,
                false,
                false
            )
        }

        // The top-level zone list is mapped the same way as an option's destinationZone. A missing
        // id becomes an empty string, and missing code lists become empty lists.
        val zones = profileResponse.zones?.map {
            ShippingZone(
                id = it.id ?: "",
                name = it.name,
                countries = it.countryCodes ?: emptyList(),
                states = it.stateOrProvinceCodes ?: emptyList(),
                postalCodes = it.postCodes ?: emptyList()
            )
        } ?: emptyList()

        // Without a registration ID block, both name and value are null rather than the object
        // itself being null.
        val businessRegistrationId = profileResponse.businessRegistrationID
            ?.let {
                BusinessRegistrationId(
                    name = it.name,
                    value = it.value
                )
            } ?: BusinessRegistrationId(null, null)

        // A missing settings block gives SettingsState(). When the block exists, each flag
        // defaults to false, and the nested subscription settings fall back to all-false statuses.
        // salePrice is true only when displayLowestPrice is exactly true, so a null counts as
        // false.
        val settings = profileResponse.settings?.let {
            SettingsState(
                closed = it.closed ?: false,
                storeName = it.storeName ?: "",
                invoiceLogoUrl = it.invoiceLogoUrl,
                emailLogoUrl = it.emailLogoUrl,
                googleRemarketingEnabled = it.googleRemarketingEnabled ?: false,
                googleAnalyticsId = it.googleAnalyticsId,
                orderCommentsEnabled = it.orderCommentsEnabled ?: false,
                orderCommentsCaption = it.orderCommentsCaption,
                orderCommentsRequired = it.orderCommentsRequired ?: false,
                hideOutOfStockProductsInStorefront = it.hideOutOfStockProductsInStorefront ?: false,
                autoAbandonedSalesRecovery = it.abandonedSales?.autoAbandonedSalesRecovery
                    ?: false,
                recurringSubscriptionsSettings = it.recurringSubscriptionsSettings?.let {
                    // Both levels fall back explicitly. A missing statuses block and a missing
                    // subscription block each end as SupportedPaymentMethodsStatuses(false,
                    // false).
                    RecurringSubscriptionsSettings(
                        showRecurringSubscriptionsInControlPanel = it.showRecurringSubscriptionsInControlPanel
                            ?: false,
                        supportedPaymentMethodsStatuses = it.supportedPaymentMethodsStatuses?.let {
                            SupportedPaymentMethodsStatuses(
                                it.supportedPaymentMethodsAreAvailable
                                    ?: false,
                                it.supportedPaymentMethodsAreConnected
                                    ?: false
                            )
                        } ?: SupportedPaymentMethodsStatuses(false, false)
                    )
                } ?: RecurringSubscriptionsSettings(
                    false,
                    SupportedPaymentMethodsStatuses(false, false)
                ),
                integratedPayments = it.alleNoDetails?.toLightspeedPaymentsDetails(),
                salePrice = it.salePrice?.let { SalePrice(it.displayLowestPrice == true) } ?: SalePrice(
                    false
                ),
                showCostPriceInControlPanel = it.showCostPriceInControlPanel ?: false,
                linkUpEnabled = it.linkUpEnabled ?: false,
                productReviewsFeatureEnabled = it.productReviewsFeatureEnabled ?: false
            )
        } ?: SettingsState()

        val languages = profileResponse.languages?.let {
            Languages(
                enabledLanguages = it.enabledLanguages ?: listOf(),
                facebookPreferredLocale = it.facebookPreferredLocale,
                defaultLanguage = it.defaultLanguage ?: ""
            )
        } ?: Languages()

        // The low-stock notification flag defaults to true when the admin message entry is
        // missing, unlike the other flags here.
        val mailNotifications = profileResponse.mailNotifications?.let {
            MailNotifications(
                customerNotificationFromEmail = it.customerNotificationFromEmail,
                adminNotificationEmails = it.adminNotificationEmails ?: emptyList(),
                lowStockNotificationEmailsEnabled = it.adminMessages?.lowStockNotification?.enabled
                    ?: true
            )
        } ?: MailNotifications()

        // A tax without an id gets 0L, so several taxes without ids would share that id. Missing
        // tax amounts on a tax or a rule become BigDecimal.ZERO.
        val taxSettings = profileResponse.taxSettings?.let {
            TaxSettings(
                taxes = it.taxes?.map {
                    TaxRate(
                        id = it.id ?: 0L,
                        name = it.name ?: "",
                        enabled = it.enabled ?: false,
                        includeInPrice = it.includeInPrice ?: false,
                        useShippingAddress = it.useShippingAddress ?: false,
                        taxShipping = it.taxShipping ?: false,
                        appliedByDefault = it.appliedByDefault ?: false,
                        defaultTax = it.defaultTax ?: BigDecimal.ZERO,
                        taxRules = it.rules?.map { rule ->
                            TaxRule(
                                zoneId = rule.zoneId,
                                tax = rule.tax ?: BigDecimal.ZERO
                            )
                        } ?: emptyList()
                    )
                } ?: emptyList(),
                pricesIncludeTax = it.pricesIncludeTax ?: false,
                automaticTaxEnabled = it.automaticTaxEnabled ?: false
            )
        } ?: TaxSettings()

        // Holds the fuller format settings. Precisions default to 2, the currency rate defaults to
        // BigDecimal.ONE, and the number formats are built from the group and decimal separators
        // through NumberFormat2.fromPattern.
        val formatsAndUnits = profileResponse.formatsAndUnits?.let {
            FormatsAndUnits(
                currencyCode = it.currency ?: Currency.getDefault().currencyCode,
                currencyPrefix = it.currencyPrefix
                    ?: Currency.getDefault().prefix,
                currencySuffix = it.currencySuffix
                    ?: Currency.getDefault().suffix,
                currencyPrecision = it.currencyPrecision ?: 2,
                currencyFormat = NumberFormat2.fromPattern(
                    it.currencyGroupSeparator,
                    it.currencyDecimalSeparator
                ),
                currencyTruncateZeroFractional = it.currencyTruncateZeroFractional ?: false,
                currencyRate = it.currencyRate ?: BigDecimal.ONE,
                weightUnit = it.weightUnit
                    ?.let { weightUnitStringValue ->
                        WeightUnit.values()
                            .firstOrNull { it.name == weightUnitStringValue } ?: weightUnitStringValue
                            .let {
                                // Returns null after recording the report, so the elvis below
                                // falls back to GRAM.
                                NonFatalExceptionsManager.recordNonFatal(
                                    SafeEnumUtils.UnknownEnumValueException(
                                        WeightUnit::class.java,
                                        it
                                    )
                                )
                                null
                            }
                    }
                    ?: WeightUnit.GRAM,
                weightPrecision = it.weightPrecision ?: 2,
                weightFormat = NumberFormat2.fromPattern(
                    it.weightGroupSeparator,
                    it.weightDecimalSeparator
                ),
                weightTruncateZeroFractional = it.weightTruncateZeroFractional ?: false,
                dimensionsUnit = it.dimensionsUnit
                    ?.let { dimensionsUnitStringValue ->
                        LengthUnit
                            .values()
                            .firstOrNull { it.name == dimensionsUnitStringValue }
                            ?: dimensionsUnitStringValue
                                .also {
                                    // also keeps the string for the report, and the following let
                                    // turns it into null, so an unknown name ends as IN, just like
                                    // the weight branch.
                                    NonFatalExceptionsManager.recordNonFatal(
                                        SafeEnumUtils.UnknownEnumValueException(
                                            LengthUnit::class.java,
                                            it
                                        )
                                    )
                                }
                                .let { null }
                    }
                    ?: LengthUnit.IN,
                timeFormat = TimeFormat.fromName(it.timeFormat),
                dateFormat = DateFormat2.fromName(it.dateFormat),
                timezone = it.timezone ?: "",
                orderNumberPrefix = it.orderNumberPrefix ?: "",
                orderNumberSuffix = it.orderNumberSuffix ?: "",
                plainAddressFormat = it.addressFormat?.plain ?: "",
                multilineAddressFormat = it.addressFormat?.multiline ?: ""
            )
        } ?: FormatsAndUnits()

        // Only the origin's country and state codes are kept, and both stay null when the origin
        // is missing.
        val shippingOrigin = profileResponse.shipping?.shippingOrigin
        val shippingCountryCode = shippingOrigin?.countryCode
        val shippingStateCode = shippingOrigin?.stateOrProvinceCode

        val fbMessengerSettings = profileResponse.fbMessengerSettings?.let {
            FbMessengerSettings(
                enabled = it.enabled ?: false,
                pageId = it.fbMessengerPageId
            )
        } ?: FbMessengerSettings()

        val registrationAnswers = profileResponse.registrationAnswers?.let {
            RegistrationAnswers(
                goods = it.goods ?: "",
                platform = it.platform ?: ""
            )
        } ?: RegistrationAnswers()

        // generateInvoicesAutomatically is turned into its string form, and a missing value stays
        // null.
        val taxInvoiceSettings = profileResponse.taxInvoiceSettings?.let {
            TaxInvoiceSettings(
                enableTaxInvoices = it.enableTaxInvoices ?: false,
                generateInvoicesAutomatically = it.generateInvoicesAutomatically?.toString()
            )
        } ?: TaxInvoiceSettings()

        // companyCountry and email are read straight from the response here. The currency and unit
        // values are passed both at top level and inside formatsAndUnits, and both copies come
        // from the same fields.
        val result = AccountSettings(
            storeId = storeId,
            ecwidSubdomain = subdomain,
            generatedUrl = generatedSubdomain,
            customDomain = customDomain,
            storeName = storeName,
            storefrontClosed = storeClosed,
            accountName = accountName,
            accountEmail = accountEmail,
            accountNickname = accountNickName,
            trackStorefrontStats = trackStorefrontStats,
            registrationDate = registrationDate,
            googlePlaySubscriptionsAvailable = googlePlaySubscriptionAvailable,
            internalBilling = billingViaESL,
            billingPageAvailable = billingPageVisibleInCp,
            instantSiteAvailable = ecommerceAvailable,
            paymentMethod = billingPaymentMethod,
            channelId = billingChannelId,
            pricingPlanId = pricingPlanId,
            pricingPlanName = pricingPlanName,
            pricingPlanPeriod = pricingPlanPeriod,
            nextRecurringChargeDate = nextRecurringChargeDate,
            nextRecurringChargeAmount = nextRecurringChargeAmount,
            nextRecurringChargeCurrency = nextRecurringChargeCurrency,
            nextRecurringChargeAmountFormatted = nextRecurringChargeAmountFormatted,
            inGracePeriod = inGracePeriod,
            controlPanelPages = accessiblePages,
            willDowngradeAt = willDowngradeAt,
            storeUrl = storeUrl,
            storeLogoUrl = siteLogoUrl,
            raldaLix = websiteCategory,
            companyName = companyName,
            companyCountry = profileResponse.company?.countryCode ?: "",
            email = profileResponse.company?.email ?: "",
            location = location,
            phone = phone,
            formatsAndUnits = formatsAndUnits,
            prefix = currencyPrefix,
            suffix = currencySuffix,
            currencyCode = currency,
            weightUnit = weightUnit,
            dimensionsUnit = dimensionUnit,
            timeFormat = timeFormat,
            dateFormat = dateFormat,
            timezone = timezone,
            defaultLanguage = systemLanguageId,
            orderNumberPrefix = orderNumberPrefix,
            orderNumberSuffix = orderNumberSuffix,
            featureFlags = availableFeatures,
            handlingFee = handlingFee,
            shippingOptions = shippingOptions,
            paymentOptions = paymentOptions,
            autoAbandonedSalesRecovery = autoAbandonedSalesRecovery,
            featureToggles = featureToggles,
            zones = zones,
            businessRegistrationId = businessRegistrationId,
            settings = settings,
            languages = languages,
            mailNotifications = mailNotifications,
            taxSettings = taxSettings,
            shippingOriginCountryCode = shippingCountryCode,
            shippingOriginStateOrProvinceCode = shippingStateCode,
            fbMessengerSettings = fbMessengerSettings,
            registrationAnswers = registrationAnswers,
            taxInvoiceSettings = taxInvoiceSettings
        )

        // The previous profile must be read before updateInBackground below, or the comparison
        // would see the new plan. With no previous profile, for example on the first fetch, no
        // plan analytics run and the in-app flag is left as it is.
        val oldSettings = readCachedProfile() ?: AccountSettings.EMPTY
        if (oldSettings != AccountSettings.EMPTY) {
            // Plans are compared by their parsed names, so two names that parse to the same plan
            // do not count as a change.
            val oldPlan = AccountSettings.PricingPlan.parse(oldSettings.pricingPlanName)
            val newPlan = AccountSettings.PricingPlan.parse(result.pricingPlanName)
            val logger = analytics.logger
            logger.log("profile updated")
            if (oldPlan != newPlan) {
                logger.log("plan cnanged; old = $oldPlan, new = $newPlan")
                val preferences = analytics.prefs
                // A plan change not made in the app is reported as coming from outside mobile
                if (!preferences.store.get()) {
                    analytics.trackPlanChanged(
                        "not_in_mobile",
                        "not_in_mobile",
                        oldPlan.analyticsName(),
                        newPlan.analyticsName(),
                        PlanUpdateAnalytics.periodLabel(oldSettings.pricingPlanPeriod),
                        PlanUpdateAnalytics.periodLabel(result.pricingPlanPeriod),
                        "none"
                    )
                }
                // The flag is cleared after each detected plan change, whether or not it was
                // reported, so it covers only the next change seen here.
                preferences.store.set(false)
            }
        }
        // Called only after the comparison above. The write runs in the background, so a
        // readCachedProfile right after this may still return the older profile.
        storeCache.updateInBackground(result)

        // storeId must parse as a Long. An empty or non-numeric id throws here, after the store
        // update has already been requested and before the account records and the event are
        // updated.
        val parsedStoreId = storeId.toLong()
        MultipleAccountService.setStoreSettings(parsedStoreId, storeUrl)
        // The account is saved with its loaded profile: a sign-in that waits for it ends (OnboardingEventHandler).
        AccountSettingsManager.eventBus.post(branch.BranchEvents.LimitedAccountAccess())
        siteLogoUrl?.let { MultipleAccountService.setStoreName(parsedStoreId, it) }
        return result
    }

    /**
     * The cached profile, when there is one, and then the profile fetched from the server; a
     * failed fetch comes as a failure.
     */
    fun loadProfile(): Flow<Result<AccountSettings>> = flow {
        // The cached copy is emitted only when it is not EMPTY, so a collector receives either one
        // or two values. Because the flow is cold, each collection reads the cache and fetches
        // again.
        readCachedProfile()?.takeIf { it != AccountSettings.EMPTY }?.let { emit(Result.success(it)) }
        // runCatching turns any exception from fetchProfile into a failed Result instead of ending
        // the flow with an error.
        emit(runCatching { fetchProfile() })
    }

    /** Replaces the cached profile, for a change that was made in the app. */
    fun saveToCache(settings: AccountSettings) = storeCache.updateInBackground(settings)

    /**
     * Runs load on an IO thread, then passes save to the store's writeToDatabase, then reports on
     * the main thread. If load throws, save is never handed to the store, and error receives the
     * exception.
     */
    fun loadProfileAsync(
        load: () -> ProfileUpdatedResponse,
        save: (ProfileRealmEntity) -> Unit,
        success: (ProfileUpdatedResponse) -> Unit,
        error: (Throwable) -> Unit
    ) {
        Single
            .fromCallable {
                val response = load()
                // Runs only after load has returned, so the database is written only for a
                // response that arrived.
                storeCache.writeToDatabase(save)
                response
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { success(it) },
                { error(it) }
            )
    }
}
