/*
 * Supplies the EntityUpdates mapper for categories, pairing CategoryWithSyncDateRealmEntityMapper
 * as creator with CategoryRealmEntityWriter as the binding that writes fields onto an entity.
 */
package com.ecwid.android.data.categories.api.storage.objects

import app.entity.EntityUpdates
import app.categories.storage.CategoryWithSyncDate

object CategoryRealmEntityFactory : () -> EntityUpdates.EntityMapper<CategoryWithSyncDate, CategoryRealmEntity> {
    /**
     * Each invocation builds a new mapper instance.
     */
    override fun invoke(): EntityUpdates.EntityMapper<CategoryWithSyncDate, CategoryRealmEntity> {
        return EntityUpdates.EntityMapper(
            creator = CategoryWithSyncDateRealmEntityMapper,
            binding = CategoryRealmEntity.CategoryRealmEntityWriter
        )
    }
}
