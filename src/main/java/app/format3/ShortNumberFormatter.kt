/*
 * Formats currency amounts in short form, with thousand and million suffixes above set limits.
 * applySettings stores the currency affixes and picks the suffixes by currency. The formatting
 * methods change the shared formatter's fraction digits before they format, and those changes stay
 * in place for later calls.
 */
package app.format3

import app.format2.NumberFormatter
import app.profile3.AccountSettings
import network.Currency
import app.profile3.NumberFormat2

object ShortNumberFormatter : NumberFormatter() {
  /** This object, as its callers name it. */
  @JvmField val instance: ShortNumberFormatter = this

  private var millionSuffix: String = "М"
  private var thousandSuffix: String = "K"
  private var prefix: String = ""
  private var suffix: String = ""

  init {
    register()
  }

  // Wraps the value in the currency affixes, keeping group separators from breaking the line
  fun applyAffixes(value: String): String {
    return prefix + value.replace(" ", "\u00a0") + suffix
  }

  override fun applySettings(settings: AccountSettings) {
    super.applySettings(settings)
    formatter.apply {
      isDecimalSeparatorAlwaysShown = false
      minimumFractionDigits = 2
      maximumFractionDigits = 2
    }
    settings.formatsAndUnits.apply {
      prefix = currencyPrefix
      suffix = currencySuffix
      // Only the RUB currency code gets the spaced suffixes; any other code gets the defaults.
      val isRub = currencyCode == Currency.RUB.value.currencyCode
      millionSuffix = if (isRub) " м." else "М"
      thousandSuffix = if (isRub) " т." else "K"
    }
  }

  override fun getFormatSettings(settings: AccountSettings): NumberFormat2 {
    return settings.formatsAndUnits.currencyFormat
  }

  /**
   * Values below 10,000, negatives included, go to formatNumber2, which sets the fraction digits
   * again. 25,600 falls in the thousands range and is formatted as 25.6 with no fraction digits,
   * plus thousandSuffix. From 10,000,000 up the value is divided by a million.
   */
  fun formatCompact(value: Number): String {
    formatter.maximumFractionDigits = 0
    val doubleValue = value.toDouble()
    return when {
      doubleValue < 10000 -> formatNumber2(doubleValue)
      doubleValue < 10000000 -> applyAffixes(formatNumber(doubleValue * 0.001) + thousandSuffix)
      else -> applyAffixes(formatNumber(doubleValue * 0.000001) + millionSuffix)
    }
  }

  /**
   * A null value is treated as 0.
   */
  fun formatNumber2(value: Number?): String {
    val number = value ?: 0
    val doubleValue = number.toDouble()
    formatter.apply {
      if (doubleValue < 10000) {
        minimumFractionDigits = 2
        maximumFractionDigits = 2
      } else {
        maximumFractionDigits = 0
      }
    }
    return applyAffixes(formatNumber(number))
  }
}
