/*
 * Stores a category image's url, width and height as a Realm object, and lazily builds a mapper
 * pairing CategoryImageRealmEntityMapper with a copier that writes those fields across.
 */
package com.ecwid.android.data.categories.api.storage.objects

import com.ecwid.android.data.categories.objects.CategoryImage
import app.entity.EntityUpdates
import app.entity.RealmCallback
import io.realm.kotlin.types.RealmObject

open class CategoryImageRealmEntity : RealmObject {
    /**
     * Stays null until a copy sets it; width and height start at 0.
     */
    var url: kotlin.String? = null

    var width: kotlin.Int = 0

    var height: kotlin.Int = 0

    companion object {
        // Maps a CategoryImage onto a CategoryImageRealmEntity.
        val schemaLazy: Lazy<EntityUpdates.EntityMapper<CategoryImage, CategoryImageRealmEntity>> = kotlin.lazy {
            EntityUpdates.EntityMapper(CategoryImageRealmEntityMapper, CategoryImageCopier,)
        }
    }

    object CategoryImageCopier : RealmCallback<CategoryImage, CategoryImageRealmEntity> {
        /**
         * Overwrites all three fields of the existing entity in place rather than creating a new
         * one.
         */
        override fun update(from: CategoryImage, to: CategoryImageRealmEntity) {
            val value = from as CategoryImage
            val value2 = to as CategoryImageRealmEntity
            value2.url = value.url
            value2.width = value.width
            value2.height = value.height
        }
    }
}
