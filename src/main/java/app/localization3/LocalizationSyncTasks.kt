package app.localization3

import app.entity.EntityUpdates

/**
 * Each update pairs a lookup query with an entity factory and an updater; lazy builds it on first
 * use and reuses it.
 */
class LocalizationSyncTasks {
    val countrySync = lazy {
        val binding = EntityUpdates.EntityBinding(
            CountryToEntity,
            CountryEntityMapper,
        )
        EntityUpdates.EntityUpdate(CountryIdPredicate, binding)
    }
    val regionSync = lazy {
        val binding = EntityUpdates.EntityBinding(
            RegionToEntity,
            RegionEntityMapper,
        )
        EntityUpdates.EntityUpdate(RegionIdPredicate, binding)
    }
    val currencySync = lazy {
        val binding = EntityUpdates.EntityBinding(
            CurrencyToEntity,
            CurrencyEntityMapper,
        )
        EntityUpdates.EntityUpdate(CurrencyIdPredicate, binding)
    }
}
