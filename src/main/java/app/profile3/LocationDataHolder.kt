package app.profile3

/**
 * The countries, regions and currencies that the localization sync (RemoteLocalizationModel.updateLocalizations) keeps in
 * [CacheRegistry]: empty until the first sync has filled them.
 */
internal object LocationDataHolder {

    /** Countries by ISO 3166 code. */
    @Suppress("UNCHECKED_CAST")
    val countries: Map<String, Country>
        get() = CacheRegistry.primaryCache as Map<String, Country>

    /** Each country's regions, by country code, then by region code. */
    @Suppress("UNCHECKED_CAST")
    val counties: Map<String, Map<String, Region>>
        get() = CacheRegistry.secondaryCache as Map<String, Map<String, Region>>

    /** The currency of each country, by country code. */
    @Suppress("UNCHECKED_CAST")
    val states: Map<String, Currency>
        get() = CacheRegistry.tertiaryCache as Map<String, Currency>
}
