/*
 * Formats money amounts with the account's currency prefix and suffix. The object calls register()
 * when first used. applySettings fixes two fraction digits and stores the affixes, which format2
 * reuses on every call, while formatWithAffixes takes them as arguments. Blank affixes are only
 * logged, never rejected.
 */
package app.format3

import app.format2.NumberFormatter
import androidx.core.text.BidiFormatter
import app.profile3.AccountSettings
import app.profile3.NumberFormat2
import logging.LoggerFactory

object CurrencyFormatter : NumberFormatter() {
  private val logger = LoggerFactory.getLogger("CurrencyFormat")
  var prefix: String = ""
  var suffix: String = ""

  init {
    register()
  }

  override fun applySettings(settings: AccountSettings) {
    super.applySettings(settings)
    formatter.apply {
      isDecimalSeparatorAlwaysShown = true
      minimumFractionDigits = 2
      maximumFractionDigits = 2
    }
    settings.formatsAndUnits.apply {
      prefix = currencyPrefix
      suffix = currencySuffix

      // The stack trace is logged as well, so the caller that applied settings without affixes can
      // be found.
      if (prefix.isBlank() && suffix.isBlank()) {
        val msg = "CurrencyFormat::bind($settings) prefix is empty and suffix is empty"
        logger.warn(msg)
        logger.warn(Thread.currentThread().stackTrace.joinToString(separator = "\n") { "\tat $it" })
      }
    }
  }

  override fun getFormatSettings(settings: AccountSettings): NumberFormat2 {
    return settings.formatsAndUnits.currencyFormat
  }

  fun format2(value: Number): String {
    return formatWithAffixes(value, prefix, suffix)
  }

  fun formatWithAffixes(value: Number, prefix: String?, suffix: String?): String {
    if (prefix.isNullOrBlank() && suffix.isNullOrBlank()) {
      val msg = "CurrencyFormat::format($value, $prefix, $suffix) prefix is empty and suffix is empty"
      logger.warn(msg)
    }
    val formatted = formatNumber(value)
    // BidiFormatter wraps the number so its text direction stays apart from the affixes; null
    // affixes count as empty, so prefix "$" with no suffix gives "$" followed by the wrapped
    // number.
    return (prefix ?: "") + formatted?.let { BidiFormatter.getInstance(false).unicodeWrap(it) } + (suffix ?: "")
  }

  fun combineAffixes(): String {
    return prefix + suffix
  }
}
