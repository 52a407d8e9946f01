package zalreto

/**
 * The currency of a country, named in language [langCode]: its code, name, the text written before and after an
 * amount, and its decimal places (null where the server gives none). Stored once per country and language.
 */
data class CurrencyDto(
    @JvmField val langCode: String?,
    @JvmField val countryCode: String?,
    @JvmField val currencyCode: String?,
    @JvmField val currencyName: String?,
    @JvmField val prefix: String?,
    @JvmField val suffix: String?,
    @JvmField val decimalPlaces: Int?,
) {
    /** The same currency under the server's names for its fields (the last parameter only tells the two apart on the JVM). */
    constructor(
        code: String?,
        country: String?,
        currencyCode: String?,
        name: String?,
        prefix: String?,
        postfix: String?,
        decimalPlaces: Int?,
        @Suppress("UNUSED_PARAMETER") serverNames: Unit = Unit,
    ) : this(
        langCode = code,
        countryCode = country,
        currencyCode = currencyCode,
        currencyName = name,
        prefix = prefix,
        suffix = postfix,
        decimalPlaces = decimalPlaces,
    )

    /** The stored row's key: country and language, e.g. "DE_en". */
    @JvmField
    val localizationId: String = "${countryCode}_$langCode"
}
