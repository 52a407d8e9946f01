/*
 * Holds one store account's settings as a serializable value and derives answers from its raw
 * strings. The channel flags are computed when the object is built. The two platform strings
 * become StorePlatform values through a shared lowercase lookup table, and the plan name and
 * billing period map to fixed external names through enum tables. Query methods combine these
 * results, as when storeUrlForAdmin checks the website platform, and the companion's EMPTY value
 * serves as the sentinel that isEmpty compares against.
 */
package app.profile3

import android.net.Uri
import app.auth3.DateRange
import app.auth3.PlatformInfo
import app.di10.AppResources
import app.merchant.BusinessRegistrationId
import app.merchant.FbMessengerSettings
import app.merchant.FeatureToggles
import app.merchant.FormatsAndUnits
import app.merchant.HandlingFee as HandlingFee2
import app.merchant.Languages
import app.merchant.MailNotifications
import app.merchant.OperationResult
import app.merchant.ProfilePaymentOption
import app.merchant.RegistrationAnswers
import app.merchant.SettingsState
import app.merchant.ShippingOption2
import app.merchant.ShippingZone
import app.merchant.TaxSettings
import com.ecwid.android.data.address.objects.Location
import resources.StringResources
import java.io.Serializable
import java.util.Date
import java.util.EnumMap
import java.util.Locale
import kotlin.jvm.JvmField

/**
 * A data class, so equals, hashCode and copy cover every constructor field; isEmpty relies on that
 * equality, and DateRange is implemented through getStart, getEnd and getCurrent.
 */
data class AccountSettings(
    val storeId: String,
    val ecwidSubdomain: String,
    val generatedUrl: String?,
    val customDomain: String?,
    val storeName: String,
    val storefrontClosed: Boolean,
    val accountName: String,
    val accountNickname: String,
    val accountEmail: String,
    val trackStorefrontStats: Boolean,
    val registrationDate: Date?,
    val googlePlaySubscriptionsAvailable: Boolean,
    val internalBilling: Boolean,
    val billingPageAvailable: Boolean,
    val instantSiteAvailable: Boolean,
    val paymentMethod: String?,
    val channelId: String,
    val pricingPlanId: String,
    val pricingPlanName: String,
    val pricingPlanPeriod: BillingPeriod,
    val nextRecurringChargeDate: Date?,
    val nextRecurringChargeAmount: Double,
    val nextRecurringChargeCurrency: String,
    val nextRecurringChargeAmountFormatted: String,
    val inGracePeriod: Boolean,
    val controlPanelPages: List<ControlPanelPage>,
    val willDowngradeAt: Date?,
    val storeUrl: String,
    val storeLogoUrl: String?,
    val raldaLix: String,
    val companyName: String,
    val companyCountry: String,
    val email: String,
    val location: Location,
    val phone: String,
    val formatsAndUnits: FormatsAndUnits,
    val prefix: String,
    val suffix: String,
    val currencyCode: String,
    val weightUnit: WeightUnit,
    val dimensionsUnit: LengthUnit,
    val timeFormat: TimeFormat,
    val dateFormat: DateFormat2,
    val timezone: String,
    val defaultLanguage: String,
    val orderNumberPrefix: String,
    val orderNumberSuffix: String,
    val featureFlags: List<String>,
    val handlingFee: HandlingFee2,
    val shippingOptions: List<ShippingOption2>,
    val paymentOptions: List<ProfilePaymentOption>,
    val autoAbandonedSalesRecovery: Boolean,
    val featureToggles: FeatureToggles,
    val zones: List<ShippingZone>,
    val businessRegistrationId: BusinessRegistrationId,
    val settings: SettingsState,
    val languages: Languages,
    val mailNotifications: MailNotifications,
    val taxSettings: TaxSettings,
    val shippingOriginCountryCode: String?,
    val shippingOriginStateOrProvinceCode: String?,
    val fbMessengerSettings: FbMessengerSettings,
    val registrationAnswers: RegistrationAnswers,
    val taxInvoiceSettings: OperationResult
) : Serializable, DateRange {

    // Each flag below is a plain property initialiser, evaluated once at construction and never
    // recomputed.
    val channelIdBlank = channelId.isBlank()

    // A blank channel counts as an Ecwid channel. This contains check is case-sensitive while the
    // two equals checks below ignore case, so "ecwid_mobile" sets both flags but "ECWID_MOBILE"
    // sets only isEcwidMobileChannel.
    val isEcwidChannel = channelIdBlank || channelId.contains("ecwid")

    val isEcwidMobileChannel = channelId.equals("ecwid_mobile", ignoreCase = true)

    val isLightspeedChannel = channelId.equals("lightspeed", ignoreCase = true)

    /** The list screens' settings; the account's server settings hold none, so these are the defaults. */
    val listSettings: ListSettings get() = ListSettings()

    /** The product screens' settings; the account's server settings hold none, so these are the defaults. */
    val productSettings: ProductSettings get() = ProductSettings()

    /** Whether the product screens' helper texts are turned off; the server settings hold no such switch, so they show. */
    val isHelperTextDisabled: Boolean get() = false

    /** Whether the list rows' swipe-to-delete menu has been introduced, so rows open it by default. */
    data class ListSettings(val isSwipeToDeleteIntroduced: Boolean = false) : Serializable

    /** Whether the store's products may be edited (swiped to delete) from the lists. */
    data class ProductSettings(val isEditable: Boolean = true) : Serializable

    // Uses data-class equality against EMPTY, so a copy of EMPTY that differs in any single field,
    // such as storeName = "x", is not empty.
    override fun isEmpty(): Boolean = this == EMPTY

    // Lowercases the registration answer with Locale.ROOT to match the map's lowercase keys. For
    // example, "WordPress" becomes "wordpress" and maps to WORDPRESS, while an unrecognised name
    // such as "other" falls back to NOT_SPECIFIED.
    override fun getStart(): StorePlatform {
            val name = registrationAnswers.platform.lowercase(Locale.ROOT)
            return StorePlatform.nameToEnumMap[name] ?: StorePlatform.NOT_SPECIFIED
        }

    // The end value comes from raldaLix rather than from the registration answer, using the same
    // lookup table.
    override fun getEnd(): StorePlatform = websitePlatformType()

    override fun getCurrent(): Date? = registrationDate

    enum class StorePlatform : PlatformInfo {
        INSTANTSITE,
        WIX,
        WORDPRESS,
        WEEBLY,
        SQUARESPACE,
        TILDA,
        JOOMLA,
        RAPIDWEAVER,
        UNKNOWN,
        NOT_SPECIFIED,
        NULL_OR_EMPTY;

        override fun isInstantSite() = this == INSTANTSITE

        /**
         * NOT_SPECIFIED counts as a platform here, because only INSTANTSITE, UNKNOWN and
         * NULL_OR_EMPTY are excluded.
         */
        override fun isPlatform() = !isInstantSite() && !isUnknown()

        override fun isUnknown() = this in unknownPlatforms

        /**
         * Reverse lookup of the name used in nameToEnumMap. Every constant has an entry, so the
         * fallback never runs; for example, TILDA gives "tilda".
         */
        val networkName: String
            get() = enumToNameMap[this] ?: NOT_SPECIFIED.networkName

        companion object {
            /**
             * Lazy so the array is built on first use of isUnknown; isPlatform also reaches it
             * through isUnknown.
             */
            private val unknownPlatforms by lazy {
                arrayOf(NULL_OR_EMPTY, UNKNOWN)
            }
            private const val NULL_AS_STRING = ""

            /**
             * All keys are lowercase, so callers must lowercase before looking up, as getStart and
             * websitePlatformType do. Locale.ROOT keeps that lowercasing independent of the device
             * language.
             */
            val nameToEnumMap: Map<String, StorePlatform> by lazy {
                mapOf(
                        "instantsite" to INSTANTSITE,
                        "wix" to WIX,
                        "wordpress" to WORDPRESS,
                        "weebly" to WEEBLY,
                        "squarespace" to SQUARESPACE,
                        "tilda" to TILDA,
                        "joomla" to JOOMLA,
                        "rapidweaver" to RAPIDWEAVER,
                        NULL_AS_STRING to NULL_OR_EMPTY,
                        "unknown" to UNKNOWN,
                        "not_specified" to NOT_SPECIFIED
                )
            }
            /**
             * The inversion is one-to-one because each constant appears exactly once as a value in
             * nameToEnumMap.
             */
            private val enumToNameMap by lazy {
                nameToEnumMap.entries.associate { it.value to it.key }
            }
        }
    }

    enum class ControlPanelPage {
        PAYMENT,
        DESIGN,
        WEBSITE,
        BILLING;

        /**
         * Declared nullable, but every constant is present in jsonNames, so the result is non-null
         * for all four pages.
         */
        fun toJsonName(): String? {
            return jsonNames[this]
        }

        companion object {
            /**
             * An EnumMap keyed by the enum class stores entries by ordinal, and putAll fills it
             * once at companion initialisation.
             */
            val jsonNames: Map<ControlPanelPage, String> = EnumMap<ControlPanelPage, String>(ControlPanelPage::class.java).apply {
                putAll(arrayOf(
                    PAYMENT to "PaymentTop",
                    DESIGN to "Design",
                    WEBSITE to "Website",
                    BILLING to "Billing"
                ))
            }
        }
    }

    // The plan comes from the plan name, not from pricingPlanId.
    fun pricingPlan() = PricingPlan.Companion.parse(pricingPlanName)

    enum class PricingPlan {
        FREE,
        VENTURE,
        BUSINESS,
        UNLIMITED,
        OTHER;

        // getValue throws on a missing key, but all five constants are mapped, so every plan
        // yields its lowercase name.
        fun analyticsName(): String {
            return analyticsNames.getValue(this)
        }

        @Suppress("MemberVisibilityCanBePrivate", "HasPlatformType")
        companion object {
            private val analyticsNames: Map<PricingPlan, String> = EnumMap<PricingPlan, String>(PricingPlan::class.java).apply {
                putAll(arrayOf(
                    FREE to PLAN_NAME_FREE,
                    VENTURE to PLAN_NAME_VENTURE,
                    BUSINESS to PLAN_NAME_BUSINESS,
                    UNLIMITED to PLAN_NAME_UNLIMITED,
                    OTHER to PLAN_NAME_OTHER
                ))
            }

            const val PLAN_NAME_FREE = "free"
            const val PLAN_NAME_VENTURE = "venture"
            const val PLAN_NAME_BUSINESS = "business"
            const val PLAN_NAME_UNLIMITED = "unlimited"
            const val PLAN_NAME_OTHER = "other"

            /**
             * Case-insensitive match against the constants above. For example, "Business" gives
             * BUSINESS, and any other text such as "premium" gives OTHER.
             */
            fun parse(stringPlan: String) = when {
                stringPlan.equals(PLAN_NAME_FREE, ignoreCase = true) -> FREE
                stringPlan.equals(PLAN_NAME_VENTURE, ignoreCase = true) -> VENTURE
                stringPlan.equals(PLAN_NAME_BUSINESS, ignoreCase = true) -> BUSINESS
                stringPlan.equals(PLAN_NAME_UNLIMITED, ignoreCase = true) -> UNLIMITED
                else -> OTHER
            }
        }
    }

    // Each period has two fixed spellings: a display-style realm name and an upper-case JSON name.
    enum class BillingPeriod {
        MONTHLY,
        ANNUAL,
        THREE_MONTH,
        UNDEFINED;

        fun jsonName(): String {
            return jsonNames.getValue(this)
        }

        fun realmName(): String {
            return realmNames.getValue(this)
        }

        companion object {
            /**
             * For example, THREE_MONTH has the realm name "Three month" but the JSON name
             * "THREEMONTH". Keep both tables complete, because jsonName and realmName use
             * getValue.
             */
            val realmNames: Map<BillingPeriod, String> = EnumMap<BillingPeriod, String>(BillingPeriod::class.java).apply {
                putAll(arrayOf(
                    ANNUAL to "Annual",
                    MONTHLY to "Monthly",
                    THREE_MONTH to "Three month",
                    UNDEFINED to "Undefined"
                ))
            }
            val jsonNames: Map<BillingPeriod, String> = EnumMap<BillingPeriod, String>(BillingPeriod::class.java).apply {
                putAll(arrayOf(
                    ANNUAL to "ANNUAL",
                    MONTHLY to "MONTHLY",
                    THREE_MONTH to "THREEMONTH",
                    UNDEFINED to "UNDEFINED"
                ))
            }
        }
    }

    // Adds the query parameters only when all three conditions hold: the URL isn't blank, the
    // caller is an admin, and raldaLix resolves to INSTANTSITE. In every other case storeUrl is
    // returned unchanged.
    fun storeUrlForAdmin(isAdmin: Boolean): String {
        val isInstantSite = websitePlatformType() == StorePlatform.INSTANTSITE
        val urlString = storeUrl
        return if (!urlString.isBlank() && isAdmin && isInstantSite) {
            // buildUpon keeps the existing URL and appends from_admin=true and the registration
            // vertical, and appendQueryParameter encodes both values.
            Uri.parse(urlString)
                .buildUpon()
                .appendQueryParameter("from_admin", "true")
                .appendQueryParameter("vertical", registrationAnswers.vertical)
                .toString()
        } else {
            urlString
        }
    }

    // Builds a new list on each call, containing options whose carrier equals "U.S.P.S." exactly;
    // the comparison is case- and punctuation-sensitive, so "USPS" is left out.
    fun uspsShippingOptions(): ArrayList<ShippingOption2> {
        val results = arrayListOf<ShippingOption2>()
        shippingOptions.forEach { opt ->
            if (opt.carrier == "U.S.P.S.") {
                results.add(opt) }
        }
        return results
    }

    // Uses the same lowercase lookup as getStart. For example, "InstantSite" maps to INSTANTSITE,
    // and unrecognised text maps to NOT_SPECIFIED.
    fun websitePlatformType() = raldaLix
            .lowercase(Locale.ROOT)
            .let { StorePlatform.nameToEnumMap[it] ?: StorePlatform.NOT_SPECIFIED }

    // An empty store URL counts as the default domain. Otherwise the check is a plain substring
    // test against each entry of defaultDomains, so the domain string may appear anywhere in the
    // URL.
    fun isOnDefaultDomain(): Boolean = storeUrl.isNullOrEmpty() || defaultDomains.any {
        storeUrl!!.contains(it)
    }

    companion object {
        /**
         * JvmField exposes EMPTY to Java as a static field with no getter. The storeId "-1" and
         * the empty collections mark this as the placeholder account that isEmpty compares
         * against.
         */
        @JvmField
        val EMPTY = AccountSettings(
            storeId = "-1",
            ecwidSubdomain = "",
            generatedUrl = null,
            customDomain = null,
            storeName = "",
            storefrontClosed = false,
            accountName = "",
            accountNickname = "",
            accountEmail = "",
            trackStorefrontStats = false,
            registrationDate = null,
            googlePlaySubscriptionsAvailable = false,
            internalBilling = true,
            billingPageAvailable = true,
            instantSiteAvailable = true,
            paymentMethod = null,
            channelId = "",
            pricingPlanId = "",
            pricingPlanName = "",
            pricingPlanPeriod = BillingPeriod.UNDEFINED,
            nextRecurringChargeDate = null,
            nextRecurringChargeAmount = 0.0,
            nextRecurringChargeCurrency = "",
            nextRecurringChargeAmountFormatted = "",
            inGracePeriod = false,
            controlPanelPages = listOf(),
            willDowngradeAt = null,
            storeUrl = "",
            storeLogoUrl = null,
            raldaLix = "",
            companyName = "",
            companyCountry = "",
            email = "",
            location = Location.Factory.empty(),
            phone = "",
            formatsAndUnits = FormatsAndUnits(),
            prefix = Currency.default.prefix,
            suffix = Currency.default.suffix,
            currencyCode = Currency.default.currencyCode,
            dimensionsUnit = LengthUnit.CM,
            weightUnit = WeightUnit.KILOGRAM,
            timeFormat = TimeFormat.HH12MM_SS_COLON,
            dateFormat = DateFormat2.DD_MM_YYYY,
            timezone = "",
            defaultLanguage = "",
            orderNumberPrefix = "",
            orderNumberSuffix = "",
            featureFlags = listOf(),
            handlingFee = HandlingFee2(),
            shippingOptions = listOf(),
            paymentOptions = listOf(),
            autoAbandonedSalesRecovery = false,
            featureToggles = FeatureToggles(false, false, false, false),
            zones = listOf(),
            businessRegistrationId = BusinessRegistrationId(null, null),
            settings = SettingsState(),
            languages = Languages(),
            mailNotifications = MailNotifications(),
            taxSettings = TaxSettings(),
            shippingOriginCountryCode = null,
            shippingOriginStateOrProvinceCode = null,
            fbMessengerSettings = FbMessengerSettings(),
            registrationAnswers = RegistrationAnswers(),
            taxInvoiceSettings = OperationResult()
        )

        /**
         * Filled only by the init block below, and read by isOnDefaultDomain.
         */
        private val defaultDomains = arrayListOf<String>()

        /**
         * Companion initialisers run in declaration order, so EMPTY is built first and the list is
         * filled after it.
         */
        init {
            val defaultDomainStringKeys = listOf(
                StringResources.online_store_default_domain,
                StringResources.online_store_company_site_domain
            )
            // Each key is resolved to text once, when the companion is first initialised, and the
            // same strings are reused by every isOnDefaultDomain call.
            defaultDomainStringKeys.forEach { defaultDomains.add(AppResources.getString(it)) }
        }
    }
}
