/*
 * Keeps country, currency and region localization data for the current language in local storage
 * and in shared in-memory caches. updateLocalizations reads the language preference, loads all
 * three kinds of data, then replaces the three CacheRegistry caches, clears SoftCacheHolder.ref
 * and emits on updatesFlow. For countries and currencies, the load first checks an update
 * timestamp record. If that record is missing or too old, or the local rows are empty, the fetch
 * methods download fresh data, write it through AppDispatchers, and then store a new timestamp for
 * that type.
 */
package app.di.definitions

import app.logging.LoggerFactory
import app.localization2.RemoteLocalizationRepository
import app.localization3.CountriesWithRegionsLoader
import app.localization3.CurrenciesLoader
import app.localization3.CurrencyWriter
import app.localization3.LocalizationSyncTasks
import app.localization3.LocalizationUpdateQuery
import app.localization3.LocalizationWriter
import app.localization3.RegionsLoader
import app.localization3.UpdatesReader
import app.realm2.AppDispatchers
import app.strings.StringResources
import realmutils.DateConverter.toRealmInstant
import app.transition2.ResourceResolver
import app.profile.events.ProductValue
import com.ecwid.android.data.remotelocaliztion.ZalreToUpdatesEntity
import app.profile3.CacheRegistry
import app.profile3.Country
import network.Currency
import app.profile3.Region
import app.profile3.SoftCacheHolder
import zalreto.CountryLocalization
import zalreto.CurrencyDto
import zalreto.RegionDto
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import java.util.Date
import kotlin.time.Duration.Companion.days

class RemoteLocalizationModel internal constructor(
    private val preferences: ResourceResolver,
    private val remoteApi: RemoteLocalizationRepository,
    private val repository: LocalizationSyncTasks
) {
    private val logger = LoggerFactory.create("ZalreToModel")

    /**
     * replay = 1 lets a collector that subscribes after an update still receive the latest
     * emission.
     */
    val updatesFlow = MutableSharedFlow<ProductValue>(replay = 1)

    /**
     * Groups flat region rows by country, for example rows (US, CA, California) and (US, NY, New
     * York) become {"US": {"CA": …, "NY": …}}; if one country repeats a region code, associateBy
     * keeps the last row.
     */
    suspend fun loadTranslations(): Map<String, Map<String, Region>> {
        val langCode = preferences.getString(StringResources.language)
        val regions = AppDispatchers.run(RegionsLoader(langCode))
        return regions.groupBy({ it.countryCode }, { Region(it.regionCode, it.regionName) })
            .mapValues { it.value.associateBy { it.code }}
    }

    suspend fun loadCountries(langCode: String): List<CountryLocalization> {
        val updatedAt = Date()
        val lastCountriesUpdate = AppDispatchers.run(UpdatesReader(langCode, "countries"))
        // Outdated when there is no update record or its age exceeds 30 days; an age of exactly 30
        // days still counts as fresh, while 31 days does not.
        val isOutdated = !(lastCountriesUpdate != null && updatedAt.time - lastCountriesUpdate.time <= cacheExpiryMillis)
        logger.info("countries last update: $lastCountriesUpdate. is outdated? $isOutdated")
        // An outdated cache skips the local read entirely, and an empty local result also falls
        // through to the network fetch below.
        var output = if (isOutdated) emptyList<CountryLocalization>() else AppDispatchers.run(CountriesWithRegionsLoader(langCode))
        if (output.isEmpty()) {
            // updatedAt was taken before the network call, so the stored timestamp marks when this
            // refresh began.
            output = fetchCountries(langCode, updatedAt);
        }
        return output
    }

    suspend fun loadCurrencies(langCode: String): List<CurrencyDto> {
        val updatedAt = Date()
        val lastCurrencyUpdate = AppDispatchers.run(UpdatesReader(langCode, "currencies"))
        val isOutdated = !(lastCurrencyUpdate != null && updatedAt.time - lastCurrencyUpdate.time <= currencyCacheExpiryMillis);
        logger.info("currencies last update: $lastCurrencyUpdate. is outdated? $isOutdated")
        var output = if (isOutdated) emptyList<CurrencyDto>() else AppDispatchers.run(CurrenciesLoader(langCode))
        if (output.isEmpty()) {
            output = fetchCurrencies(langCode, updatedAt);
        }
        return output
    }

    suspend fun fetchCountries(langCode: String, updatedAt: Date): List<CountryLocalization> {
        val countries = remoteApi.fetchCountries(langCode)
        logger.info("countries loaded from network: ${countries?.size}")
        // A null or empty response writes nothing and records no timestamp, so the next load finds
        // the data outdated or empty and tries the network again.
        if (countries.isNullOrEmpty()) return countries ?: emptyList()
        // Flattens every country's states into one list so regions are written alongside their
        // countries.
        val regions = arrayListOf<RegionDto>().also { dst -> countries.forEach { dst.addAll(it.states) } }
        val countryIds = ArrayList(countries.map { it.key })
        val regionsIds = ArrayList(regions.map { it.localizationId })
        AppDispatchers.runWithPriority(
            AppDispatchers.Priority.USER,
            LocalizationWriter(
                countries = countries,
                syncTasks = repository,
                langCode = langCode,
                countryIds = countryIds,
                regions = regions,
                regionIds = regionsIds
            )
        )
        // The timestamp is written only after LocalizationWriter has run, so the recorded update
        // time follows the stored rows.
        AppDispatchers.runWithPriority(
            AppDispatchers.Priority.USER, LocalizationUpdateQuery(
                langCode, "countries",
                ZalreToUpdatesEntity().also {
                    it.langCode = langCode
                    it.type = "countries"
                    it.updatedAt = updatedAt.toRealmInstant()
                }
            )
        )
        return countries
    }

    suspend fun fetchCurrencies(langCode: String, updatedAt: Date): List<CurrencyDto> {
        val currencies = remoteApi.fetchCurrencies(langCode)
        logger.info("currencies loaded from network: ${currencies?.size}")
        // As with countries, a null or empty response skips both writes and leaves the old
        // timestamp in place.
        if (currencies.isNullOrEmpty()) return currencies ?: emptyList()
        val currenciesIds = ArrayList(currencies.map { it.localizationId })
        AppDispatchers.runWithPriority(
            AppDispatchers.Priority.USER, CurrencyWriter(
                currencies = currencies, syncTasks = repository, langCode = langCode, currencyIds = currenciesIds
            )
        )
        // Records the currency refresh time under type "currencies", which loadCurrencies reads
        // back through UpdatesReader.
        AppDispatchers.runWithPriority(
            AppDispatchers.Priority.USER, LocalizationUpdateQuery(
                langCode, "currencies",
                ZalreToUpdatesEntity().also {
                    it.langCode = langCode
                    it.type = "currencies"
                    it.updatedAt = updatedAt.toRealmInstant()
                }
            )
        )
        return currencies
    }

    suspend fun updateLocalizations() {
        val langCode = preferences.getString(StringResources.language)
        logger.info("updateLocalizations; langCode `$langCode`")
        // coroutineScope returns only after its async child finishes, so the three loads run one
        // after another, and each later await returns at once.
        val loadCountries = coroutineScope {
            async { loadCountries(langCode) }
        }
        val loadCurrencies = coroutineScope {
            async { loadCurrencies(langCode) }
        }
        val loadRegions = coroutineScope {
            async { loadTranslations() }
        }
        val countries: List<CountryLocalization> = loadCountries.await()
        val currencies: List<CurrencyDto> = loadCurrencies.await()
        val regions: Map<String, Map<String, Region>> = loadRegions.await()
        logger.info("entities loaded. countries: ${countries.size}, currencies: ${currencies.size}, regions: ${regions.size}")
        // clear followed by putAll replaces the whole contents; if two countries share a code, the
        // last one wins.
        CacheRegistry.primaryCache.apply {
            clear()
            putAll(countries.associate { it.countryCode to Country(it.countryCode, it.countryName) })
        }
        CacheRegistry.tertiaryCache.apply {
            clear()
            // Currencies are keyed by country code; a null code becomes an empty key, other null
            // text fields become empty strings, and a missing decimalPlaces defaults to 2.
            putAll(currencies.associate { it.countryCode.orEmpty() to Currency(it.countryCode.orEmpty(), it.currencyCode.orEmpty(), it.currencyName.orEmpty(), it.prefix.orEmpty(), it.suffix.orEmpty(), it.decimalPlaces ?: 2) })
        }
        CacheRegistry.secondaryCache.apply {
            clear()
            putAll(regions)
        }
        // Runs after all three caches are rebuilt, then notifies collectors with ProductValue.
        SoftCacheHolder.ref = null
        updatesFlow.emit(ProductValue)
    }

    companion object {
        /**
         * 30 days is 2,592,000,000 milliseconds; countries and currencies have separate limits
         * even though both equal this value.
         */
        private val cacheExpiryMillis = 30.days.inWholeMilliseconds
        private val currencyCacheExpiryMillis = 30.days.inWholeMilliseconds
    }
}
