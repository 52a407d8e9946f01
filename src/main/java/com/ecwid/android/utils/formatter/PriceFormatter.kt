package com.ecwid.android.utils.formatter

import app.format.CurrencyFormatter
import app.format.FormatterRegistry
import app.profile3.AccountSettingsManager
import app.profile3.WeightUnit
import com.ecwid.android.EcwidApplication
import java.util.Date

/**
 * The store's formats as the list items and editors use them: amounts in the store's currency, short dates, the
 * weight unit and the currency symbol, all read from the current account settings (see [FormatterRegistry]).
 */
object PriceFormatter {

    /** Formats an amount in the store's currency. */
    @JvmStatic
    fun formatter(): CurrencyFormatter = FormatterRegistry.currencyFormatter

    @JvmStatic
    fun formatFunction(): CurrencyFormatter = formatter()

    @JvmStatic
    fun orderListCurrency(): CurrencyFormatter = formatter()

    @JvmStatic
    fun shortDate(): ShortDate = ShortDate

    @JvmStatic
    fun getWeightUnit(): WeightUnitLabel = WeightUnitLabel(AccountSettingsManager.getSettings().formatsAndUnits.weightUnit)

    @JvmStatic
    fun getParameters(): Parameters = Parameters

    /** Dates without the year in the current year; with the time for date-times. */
    object ShortDate {
        fun formatDate(date: Date): String = FormatterRegistry.orderDateFormatter.formatDateShort(date)

        fun formatDateTime(date: Date): String = FormatterRegistry.orderDateFormatter.formatOrderDateTime(date)
    }

    /** The store's weight unit with its label. */
    class WeightUnitLabel(val weightUnit: WeightUnit) {
        fun getLabel(): String = EcwidApplication.instance.getString(weightUnit.stringId)
    }

    object Parameters {
        /** The store's currency symbol, with its prefix and suffix. */
        fun getCurrency(): String = FormatterRegistry.currencyFormatter.getCurrencySymbol()
    }
}
