/*
 * Builds the country list for the picker. getItems takes countries from the softly cached
 * LocationsRegistry, sorts them with PlanExpiryComparator and drops excluded codes, but keeps the
 * account's home country. search narrows and reorders that list with CountrySearchFilter.
 * Presenter settings are read on every call.
 */
package app.selection

import java.lang.ref.SoftReference
import app.profile3.Country
import app.profile3.LocationsRegistry
import app.profile3.PlanExpiryComparator
import app.profile3.SoftCacheHolder
import selector.SelectionController

class CountryDataSource(private val presenter: CountrySelectPresenter) : SelectionController.DataSource<Country> {
    override fun search(query: String): List<Country> {
        val sanitizedQuery = query.trim()
        // A blank or whitespace-only query returns the full list in getItems order.
        if (sanitizedQuery.isEmpty()) return getItems()
        val filter = CountrySelectPresenter.CountrySearchFilter(
            sanitizedQuery
        )
        // The filter both picks matches and, as a Comparator, orders them by its rank.
        return getItems().filter { filter.matchesQuery(it) }
            .sortedWith(filter)
    }

    override fun getItems(): List<Country> {
        val currentHomeCountryCode =
            presenter.accountSettings.getSettings().companyCountry
        // Reuse the cached registry or create and cache a new one
        val locationsRegistry = SoftCacheHolder.ref?.get() ?: LocationsRegistry().also {
            SoftCacheHolder.ref = SoftReference(it)
        }
        val currentHomeCountry = locationsRegistry.findCountry(currentHomeCountryCode)
        var excludedCodes: List<String> = presenter.excludedCodes
        // The current home country stays selectable even if it is normally excluded
        if (currentHomeCountry != null) {
            val currentCountryCode = currentHomeCountry.code
            if (excludedCodes.contains(currentCountryCode)) {
                // This builds a new list, so presenter.excludedCodes stays unchanged and only this
                // call admits the home country.
                excludedCodes = excludedCodes.filter { it != currentCountryCode }
            }
        }
        val locationsRegistry2 = SoftCacheHolder.ref?.get() ?: LocationsRegistry().also {
            SoftCacheHolder.ref = SoftReference(it)
        }
        // If the current map is empty, the deprecated map is used instead.
        val countries = locationsRegistry2.countries.value.ifEmpty {
            locationsRegistry2.deprecatedCounties.value
        }
        return countries.values
            .sortedWith(PlanExpiryComparator<Country>())
            .filterNot { excludedCodes.contains(it.code) }
    }
}
