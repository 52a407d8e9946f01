package com.ecwid.android.support.impl

import androidx.annotation.Keep
import java.util.Locale
import logging.LoggerFactory

/**
 * Utils for working with locale for chat.
 */
object ChatLocaleUtils {

    /**
     * Default locale for chat.
     */
    @get:Keep
    val defaultLocale: Locale
        get() = Locale.ENGLISH

    /**
     * The set of supported locales.
     */
    private val supportedLocales by lazy {
        // Only the language part is compared, so resolveLocale returns a device locale with a
        // country, such as ru-RU, unchanged.
        setOf(
            Locale.ENGLISH,
            Locale("ru"),
        )
    }

    internal val logger by lazy { LoggerFactory.getLogger("ChatLocaleUtils") }

    private val languageCodes by lazy { supportedLocales.map(Locale::getLanguage) }

    @JvmStatic
    fun warmUpLocales() {
        // No-op.
    }

    @JvmStatic
    fun clearLocales() {
        // No-op.
    }

    @Suppress("PrivateApi", "BooleanMethodIsAlwaysInverted")
    fun isLanguageAvailable(currentLocale: Locale, availableLanguages: List<String>): Boolean {
        // Each entry is passed through Locale first, so a case difference such as "RU" against
        // "ru" still matches. An empty list returns false.
        val currentLanguage = currentLocale.language
        val localeList = availableLanguages.map { Locale(it) }
        val result = localeList.map { it.language }.contains(currentLanguage)
        return result
    }

    /**
     * Resolves locale for the chat from the given locale.
     */
    fun resolveLocale(deviceLocale: Locale): Locale = if (languageCodes.contains(deviceLocale.language))
        deviceLocale
    else
        defaultLocale
}
