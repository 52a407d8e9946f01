package api

import com.google.gson.Gson

/**
 * The JSON of the plain HTTP clients under the names that this package's users take: the one Gson that
 * config.ApiConfig holds, as [gson] (reading error bodies) and as [json] (a Retrofit converter's).
 */
object ApiConfig {

    @JvmStatic
    val gson: Gson
        get() = config.ApiConfig.converter

    @JvmStatic
    val json: Gson
        get() = gson
}
