/*
 * Describes a country by code and display name, with shared excluded codes and a lazily built
 * default.
 */
package app.profile3

data class Country(val code: String, @JvmField val name: String) {
    companion object {
        val excludedCodes = listOf("BY", "RU")
        val defaultCountry by lazy { usCountry }
        val usCountry by lazy { Country("US", "United States") }

    }
}
