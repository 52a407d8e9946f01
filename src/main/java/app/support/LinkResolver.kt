package app.support

import java.util.Locale

/**
 * Picks the link whose language matches the device language,
 * falling back to the English link.
 */
object LinkResolver {

     val RUSSIAN = Locale("ru")
     val SPANISH =Locale("es")
     val DUTCH = Locale("nl")


    /**
     * Only the language part of the device locale is compared, so regional variants share a link.
     * Null when neither matches.
     */
    fun pickLocalizedLink(links: List<LocalizedLink>): LocalizedLink? {
        val device = Locale.getDefault()
        val defaultLink = EnglishLinkSupplier(links)
        val deviceLang = device.language

        // Exact language match (e.g., "ru")
        links.firstOrNull { it.locale.languageCode == deviceLang }?.let { return it }

        // English fallback
        return defaultLink.invoke()
    }
}
