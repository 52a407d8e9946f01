package com.ecwid.android.accountsettings.api.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The body of a profile update (PUT profile): only the parts that are set are sent, so the server changes only
 * those fields and keeps the rest of the profile.
 */
@Keep
data class ProfileRequestBody(
    val account: Company? = null,
    val company: Company? = null,
    val settings: Settings? = null,
    val formatsAndUnits: FormatsAndUnits? = null,
) {

    /**
     * The store's company details. The business info's draft hands the company name as [addressLine], the e-mail as
     * [city] and the phone as [postalCode2]; the city itself comes as [cityName].
     */
    @Keep
    class Company(
        companyName: String? = null,
        val street: String? = null,
        addressLine: String? = null,
        city: String? = null,
        cityName: String? = null,
        val postalCode: String? = null,
        postalCode2: String? = null,
        val countryCode: String? = null,
        regionCode: String? = null,
    ) {
        val companyName: String? = companyName ?: addressLine

        val city: String? = cityName

        // Variables, so that the JSON adapter writes them though no parameter bears their names.
        var email: String? = city

        var phone: String? = postalCode2

        @SerializedName("stateOrProvinceCode")
        val regionCode: String? = regionCode
    }

    @Keep
    data class Settings(
        val closed: Boolean? = null,
        val storeName: String? = null,
        val abandonedSales: AbandonedSales? = null,
        val recurringSubscriptionsSettings: RecurringSubscriptionsSettings? = null,
    )

    @Keep
    data class AbandonedSales(
        val autoAbandonedSalesRecovery: Boolean? = null,
    )

    @Keep
    data class RecurringSubscriptionsSettings(
        val enabled: Boolean? = null,
    )

    /** Number, date and unit formats; [thousandsSeparator] is another name for [groupSeparator]. */
    @Keep
    class FormatsAndUnits(
        val currency: String? = null,
        val currencyPrefix: String? = null,
        val currencySuffix: String? = null,
        groupSeparator: String? = null,
        thousandsSeparator: String? = null,
        @SerializedName("currencyDecimalSeparator") val decimalSeparator: String? = null,
        val weightGroupSeparator: String? = null,
        val weightDecimalSeparator: String? = null,
        val weightUnit: String? = null,
        val dimensionsUnit: String? = null,
        val dateFormat: String? = null,
        val timeFormat: String? = null,
    ) {
        @SerializedName("currencyGroupSeparator")
        val groupSeparator: String? = groupSeparator ?: thousandsSeparator
    }

    companion object {
        /** Renames the store. */
        @JvmStatic
        fun forStringValue(storeName: String) = ProfileRequestBody(settings = Settings(storeName = storeName))

        /** Turns the automatic recovery of abandoned sales on or off. */
        @JvmStatic
        fun forSingleFlag(autoAbandonedSalesRecovery: Boolean) =
            ProfileRequestBody(settings = Settings(abandonedSales = AbandonedSales(autoAbandonedSalesRecovery)))

        @JvmStatic
        fun forCurrency(currency: String?, prefix: String?, suffix: String?) = ProfileRequestBody(
            formatsAndUnits = FormatsAndUnits(currency = currency, currencyPrefix = prefix, currencySuffix = suffix)
        )

        @JvmStatic
        fun forWeightUnit(weightUnit: String) = ProfileRequestBody(formatsAndUnits = FormatsAndUnits(weightUnit = weightUnit))

        @JvmStatic
        fun withLengthUnit(dimensionsUnit: String) =
            ProfileRequestBody(formatsAndUnits = FormatsAndUnits(dimensionsUnit = dimensionsUnit))

        @JvmStatic
        fun withDateFormat(dateFormat: String) = ProfileRequestBody(formatsAndUnits = FormatsAndUnits(dateFormat = dateFormat))

        @JvmStatic
        fun fromFormat(timeFormat: String) = ProfileRequestBody(formatsAndUnits = FormatsAndUnits(timeFormat = timeFormat))
    }
}
