/*
 * Loads country and currency localization by running Retrofit calls through CallExecutor and
 * mapping each response item to a domain object. Any Throwable is logged and turned into null, so
 * a caller gets a list on success and null on failure.
 */
package app.localization2

import app.core2.CallExecutor
import zalreto.CountryLocalization
import zalreto.CountryMapper
import zalreto.CurrencyDto
import logging.LoggerFactory

internal class RemoteLocalizationRepository(private val api: RemoteLocalizationService) {
    private val logger = LoggerFactory.getLogger("ZalreToNetworkApi")

    suspend fun fetchCountries(lang: String): List<CountryLocalization>? {
        return try {
            // Passing true asks the countries endpoint to include states in the response.
            val result = CallExecutor.executeCall(api.fetchCountries(lang, true))
            result.map { countryResponse ->
                CountryMapper.map(countryResponse, lang)
            }
        } catch (t: Throwable) {
            logger.error("Error while loading countries and region localization.", t)
            null
        }
    }

    suspend fun fetchCurrencies(lang: String): List<CurrencyDto>? {
        return try {
            val result = CallExecutor.executeCall(api.fetchCurrencyByCountry(lang))

            // code is set to the requested language rather than read from the response, and a
            // decimalPlaces string that is not a number becomes null instead of failing the whole
            // list.
            result.map { currencyResponse ->
                CurrencyDto(
                    code = lang,
                    country = currencyResponse.countryCode,
                    currencyCode = currencyResponse.currencyCode,
                    name = currencyResponse.currencyName,
                    prefix = currencyResponse.prefix,
                    postfix = currencyResponse.suffix,
                    decimalPlaces = currencyResponse.decimalPlaces.toIntOrNull()
                )
            }
        } catch (t: Throwable) {
            logger.error("Error while loading currencies localization.", t)
            null
        }
    }
}
