/*
 * Per-store display settings for money, weight, dimensions, time, dates, order numbers and
 * addresses. Every field has a default, so callers may set only the ones they need, and the
 * currency defaults come from Currency.default. The one method maps the stored currency code back
 * to a Currency through a registry kept in a shared soft cache.
 */
package app.merchant

import network.Currency
import network.DateFormat2
import app.profile3.LengthUnit
import app.profile3.LocationsRegistry
import app.profile3.NumberFormat2
import app.profile3.SoftCacheHolder
import app.profile3.TimeFormat
import app.profile3.WeightUnit
import java.lang.ref.SoftReference
import java.math.BigDecimal

data class FormatsAndUnits(
    val currencyCode: String = Currency.default.currencyCode,

    val currencyPrefix: String = Currency.default.prefix,

    val currencySuffix: String = Currency.default.suffix,

    val currencyPrecision: Int = 2,

    val currencyFormat: NumberFormat2 = NumberFormat2.GROUP_SPACE_DECIMAL_DOT,

    val currencyTruncateZeroFractional: Boolean = false,

    val currencyRate: BigDecimal = BigDecimal.ONE,

    val weightUnit: WeightUnit = WeightUnit.KILOGRAM,

    val weightPrecision: Int = 2,

    val weightFormat: NumberFormat2 = NumberFormat2.GROUP_SPACE_DECIMAL_DOT,

    val weightTruncateZeroFractional: Boolean = false,

    val dimensionsUnit: LengthUnit = LengthUnit.CM,

    val timeFormat: TimeFormat = TimeFormat.HH12MM_SS_COLON,

    val dateFormat: DateFormat2 = DateFormat2.DD_MM_YYYY,

    val timezone: String = "",

    val orderNumberPrefix: String = "",

    val orderNumberSuffix: String = "",

    val plainAddressFormat: String = "",

    val multilineAddressFormat: String = ""
) {
    /**
     * Reuses the LocationsRegistry held softly in SoftCacheHolder. If it is absent or has been
     * collected, a new one is built and stored. When no entry matches currencyCode,
     * Currency.default is returned.
     */
    fun findCountryFormats(): Currency =
        (SoftCacheHolder.ref?.get() ?: LocationsRegistry().also { SoftCacheHolder.ref = SoftReference(it) })
            .findRegionByCode(currencyCode) ?: Currency.default
}
