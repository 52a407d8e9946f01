package zalreto

/**
 * A region (state, province) of a country, named in language [langCode]. Stored once per country, region and
 * language.
 */
data class RegionDto(
    @JvmField val langCode: String,
    @JvmField val countryCode: String,
    @JvmField val regionCode: String,
    @JvmField val regionName: String,
) {
    /** The stored row's key: country, region and language, e.g. "US_NY_en". */
    @JvmField
    val localizationId: String = "${countryCode}_${regionCode}_$langCode"
}
