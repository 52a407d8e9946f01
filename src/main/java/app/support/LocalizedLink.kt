/*
 * Pairs a link string with the language it is written for, and builds such pairs from string
 * resource ids. Each Language carries the language code of a Locale, which LinkResolver compares
 * against the device language.
 */
package app.support

import java.util.Locale
import app.di10.AppResources

// Link paired with the locale it is written for
data class LocalizedLink(val link: String, val locale: Language) {
    companion object Factory {
        fun fromResource(linkResource: Int, locale: Language): LocalizedLink {
            return LocalizedLink(link = AppResources.appContext.getString(linkResource), locale = locale)
        }
    }

    enum class Language(val languageCode: String) {
        EN(Locale.ENGLISH.language),
        RU(LinkResolver.RUSSIAN.language),
        FR(Locale.FRENCH.language),
        IT(Locale.ITALIAN.language),
        DE(Locale.GERMAN.language),
        ES(LinkResolver.SPANISH.language),
        NL(LinkResolver.DUTCH.language);

        companion object
    }
}
