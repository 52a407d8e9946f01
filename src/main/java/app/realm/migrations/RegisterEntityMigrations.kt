/*
 * Runs a series of row migrations over the profile, zone, order-item-option,
 * shopping-cart-item-option and related-products entities, each through migrateEntityRowsIfPresent
 * with the held schema. Four of the steps are named list migration classes for profiles. The zone
 * entity gets two named steps plus one inline one, and the two option entities each get an inline
 * step. All three inline steps copy one string list from the old row into the new object. The
 * calls run one after another in the order written.
 */
package app.realm.migrations

import wl0.o_2

internal class RegisterEntityMigrations(private val schema: o_2) : () -> Unit {

    override fun invoke() {
        MigrationHelpers.migrateEntityRowsIfPresent(schema, "ProfileRealmEntity", EnabledLanguagesListMigration())
        MigrationHelpers.migrateEntityRowsIfPresent(schema, "ProfileRealmEntity", AvailableFeaturesListMigration())
        MigrationHelpers.migrateEntityRowsIfPresent(schema, "ProfileRealmEntity", ControlPanelPagesListMigration())
        MigrationHelpers.migrateEntityRowsIfPresent(schema, "ProfileRealmEntity", AdminNotificationEmailsListMigration())
        MigrationHelpers.migrateEntityRowsIfPresent(schema, "ZoneRealmEntity", PostCodesListMigration())
        MigrationHelpers.migrateEntityRowsIfPresent(schema, "ZoneRealmEntity", CountryCodesListMigration())
        // The three inline steps use one pattern: clear the new list, then add the old values with
        // nulls dropped. For example, old [a, null, b] becomes [a, b].
        MigrationHelpers.migrateEntityRowsIfPresent(
            schema,
            "ZoneRealmEntity",
        ) { s, obj ->
            val oldStoredList = s.H("stateOrProvinceCodes", String::class)
            val newList = obj.k("stateOrProvinceCodes", String::class)
            // Clearing first makes the new list hold exactly the old values instead of appending
            // them to whatever it already held.
            newList.clear()
            // filterNotNull discards null entries, so the new list can be shorter than the old
            // one.
            newList.addAll(oldStoredList.filterNotNull())
        }
        MigrationHelpers.migrateEntityRowsIfPresent(
            schema,
            "OrderItemOptionRealmEntity"
        ) { s, obj ->
            val oldStoredList = s.H("values", String::class)
            val newList = obj.k("values", String::class)
            newList.clear()
            newList.addAll(oldStoredList.filterNotNull())
        }
        MigrationHelpers.migrateEntityRowsIfPresent(
            schema,
            "ShoppingCartItemOptionRealmEntity"
        ) { s, obj ->
            val oldStoredList = s.H("values", String::class)
            val newList = obj.k("values", String::class)
            newList.clear()
            newList.addAll(oldStoredList.filterNotNull())
        }
        // Runs last, and is the only step here for RelatedProductsRealmEntity.
        MigrationHelpers.migrateEntityRowsIfPresent(schema, "RelatedProductsRealmEntity", ProductIdsListMigration())
    }
}
