package app.filters

import app.product.model.ProductsFilterSettings
import app.realm2.LegacyRealm
import com.ecwid.android.data.products.api.storage.entities.ProductsFilterSettingsRealmEntity
import io.realm.kotlin.ext.toRealmList
import productfilter.AvailabilityFilter
import productfilter.SortOrderOption
import productfilter.StockFilter

/**
 * The products filter the user saved, kept in Realm (ProductsFilterSettingsRealmEntity, one entry a filter name):
 * the enabled and stock choices as nullable flags (null: any), the sort order under its name.
 */
object ProductsFilterStore {

    /** The saved products filter, or the default one where none was saved. */
    fun load(): ProductsFilterSettings = LegacyRealm.readUserRealm { realm ->
        realm.query(ProductsFilterSettingsRealmEntity::class).first().find()?.let { entity ->
            ProductsFilterSettings(
                filterName = entity.filterName,
                showOnFrontPage = entity.showOnFrontPage,
                categoriesIds = entity.categoriesIds.toList(),
                availabilityVariants = when (entity.isEnabled) {
                    true -> AvailabilityFilter.ENABLED
                    false -> AvailabilityFilter.DISABLED
                    null -> AvailabilityFilter.ANY
                },
                stockStatus = when (entity.isInStock) {
                    true -> StockFilter.IN_STOCK
                    false -> StockFilter.OUT_OF_STOCK
                    null -> StockFilter.ANY
                },
                sortBy = SortOrderOption.entries.firstOrNull { it.name == entity.sortBy } ?: SortOrderOption.SORT_BY_NAME_A_Z,
            )
        }
    } ?: ProductsFilterSettings()

    /** Saves [settings] as the products filter. */
    fun save(settings: ProductsFilterSettings) = LegacyRealm.writeUserRealm { realm ->
        val entity = realm.query(ProductsFilterSettingsRealmEntity::class, "filterName == $0", settings.filterName).first().find()
            ?: realm.copyToRealm(ProductsFilterSettingsRealmEntity().apply { filterName = settings.filterName })
        entity.showOnFrontPage = settings.showOnFrontPage
        entity.categoriesIds = settings.categoriesIds.toRealmList()
        entity.isEnabled = when (settings.availabilityVariants) {
            AvailabilityFilter.ENABLED -> true
            AvailabilityFilter.DISABLED -> false
            AvailabilityFilter.ANY -> null
        }
        entity.isInStock = when (settings.stockStatus) {
            StockFilter.IN_STOCK -> true
            StockFilter.OUT_OF_STOCK -> false
            StockFilter.ANY -> null
        }
        entity.sortBy = settings.sortBy.name
    }

    /** The saved filter where it narrows or orders the list at all (differs from the default), else null. */
    fun getActiveFilter(): ProductsFilterSettings? = load().takeIf { it != ProductsFilterSettings() }
}
