package app.core2

/**
 * Turns the translations that the server and Realm hold (language code to text, a value may be missing)
 * into the plain maps of the domain objects. Entries without text are dropped; the order stays.
 */
object TranslationMapper {

    /** Null gives an empty map. For example {"de": "Hose", "fr": null} gives {"de": "Hose"}. */
    @JvmStatic
    fun toLinkedMap(translations: Map<String, String?>?): LinkedHashMap<String, String> {
        val result = LinkedHashMap<String, String>()
        translations?.forEach { (language, text) ->
            if (text != null) {
                result[language] = text
            }
        }
        return result
    }

    @JvmStatic
    fun toMap(translations: Map<String, String?>?): Map<String, String> = toLinkedMap(translations)

    @JvmStatic
    fun map(translations: Map<String, String?>?): Map<String, String> = toLinkedMap(translations)

    /** The translated names of a response, keyed by language code. */
    @JvmStatic
    fun toTranslations(translations: Map<String, String?>?): Map<String, String> = toLinkedMap(translations)
}
