/*
 * Holds the bindings for countries, regions and currencies. Each binding ties an id query to an
 * entity creator and an entity mapper. Each is built lazily on first access and then shared by
 * whichever writer uses this instance.
 */
package app.localization3

import app.entity.EntityUpdates

class LocalizationSyncTasks {
    /**
     * The predicate finds an existing entity. In the mapper, creator builds a new entity and
     * binding updates an existing one; the writers call them in that split.
     */
    val countrySync = lazy {
        val binding = EntityUpdates.EntityMapper(
            CountryToEntity,
            CountryEntityMapper.INSTANCE,
        )
        EntityUpdates.EntityBinding(CountryIdPredicate, binding)
    }
    val regionSync = lazy {
        val binding = EntityUpdates.EntityMapper(
            RegionToEntity,
            RegionEntityMapper.INSTANCE,
        )
        EntityUpdates.EntityBinding(RegionIdPredicate, binding)
    }
    val currencySync = lazy {
        val binding = EntityUpdates.EntityMapper(
            CurrencyToEntity,
            CurrencyEntityMapper.INSTANCE,
        )
        EntityUpdates.EntityBinding(CurrencyIdPredicate, binding)
    }
}
