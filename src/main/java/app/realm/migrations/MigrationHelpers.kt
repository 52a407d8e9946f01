/*
 * Registers per-entity callbacks on a SchemaRegistry; the two migrate functions first require the
 * entity in both the migration handler's schema and the configuration's schema, and
 * copyLowercasedField builds on migrateEntityIfPresent.
 */
package app.realm.migrations

import io.realm.kotlin.dynamic.DynamicMutableRealmObject
import io.realm.kotlin.dynamic.DynamicRealmObject
import migration.SchemaMigration.SchemaRegistry
import search.SearchKeyBuilder

object MigrationHelpers {
    fun migrateEntityIfPresent(
        registry: SchemaRegistry,
        entityName: String,
        builder: (DynamicMutableRealmObject) -> Unit,
    ) {
        val hasOldEntity = registry.migrationHandler.schema().get(entityName) != null
        val hasNewEntity = registry.configuration.schema().get(entityName) != null
        // Otherwise nothing is registered and no error is raised, so a step for an absent entity
        // is silently skipped.
        if (!hasOldEntity || !hasNewEntity) return

        // Only the new object reaches the builder; a null one is skipped.
        registry.registerSchema(entityName) { _, newObject ->
            if (newObject != null) builder(newObject)
        }
    }

    fun migrateEntityRowsIfPresent(
        registry: SchemaRegistry,
        entityName: String,
        builder: (DynamicRealmObject, DynamicMutableRealmObject) -> Unit,
    ) {
        val hasOldEntity = registry.migrationHandler.schema().get(entityName) != null
        val hasNewEntity = registry.configuration.schema().get(entityName) != null
        if (!hasOldEntity || !hasNewEntity) return

        registry.registerSchema(entityName) { oldObject, newObject ->
            if (newObject != null) builder(oldObject, newObject)
        }
    }

    fun copyLowercasedField(
        registry: SchemaRegistry,
        entityName: String,
        insensitiveField: String,
        sourceField: String,
    ) {
        // Sets the field to SearchKeyBuilder.build of the source string; a null source writes
        // null, e.g. a null sku leaves skuInsensitive null.
        migrateEntityIfPresent(
            registry = registry,
            entityName = entityName,
            builder = {
                val value = it.getNullableValue(sourceField, String::class)
                it.set(insensitiveField, value?.let(SearchKeyBuilder::build))
            },
        )
    }
}
