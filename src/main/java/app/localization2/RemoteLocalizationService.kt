/*
 * Retrofit interface declaring the two GET endpoints that return the currency-by-country list and
 * the countries list, each localized through the lang query parameter.
 */
package app.localization2

import com.ecwid.android.features.zalreto.api.CountriesResponse
import com.ecwid.android.features.zalreto.api.CurrenciesResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

internal interface RemoteLocalizationService {
    @GET("api/v3/{storeId}/currencyByCountry")
    fun fetchCurrencyByCountry(
        @Query("lang") lang: String
    ): Call<List<CurrenciesResponse>>

    @GET("api/v3/{storeId}/countries")
    fun fetchCountries(
        @Query("lang") lang: String,
        @Query("withStates") withStates: Boolean
    ): Call<List<CountriesResponse>>
}
