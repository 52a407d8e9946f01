/*
 * Stores one category as a Realm object and keeps it in step with incoming CategoryWithSyncDate
 * values. The companion's mapper pairs CategoryWithSyncDateRealmEntityMapper with
 * CategoryRealmEntityWriter. The writer copies the source onto an existing entity, refilling its
 * maps and id collection in place, resolving the nested image entity and rebuilding the search
 * keys. deleteCascadeFromRealm removes the owned product ids and image together with the entity.
 */
package com.ecwid.android.data.categories.api.storage.objects

import app.categories.storage.CategoryWithSyncDate
import d90.a_2
import io.realm.kotlin.types.RealmInstant
import io.realm.kotlin.types.annotations.PrimaryKey
import jm0.e_2
import jm0.f_2
import jm0.g_2
import app.entity.EntityUpdates
import app.entity.RealmCallback
import realmutils.DateConverter
import realmutils.DateConverter.toRealmInstant
import realmutils.SearchKeyBuilder
import storage.RealmEntity
import io.realm.kotlin.MutableRealm as d_2
import realmobjects.c_2

// Database entity that stores a category
class CategoryRealmEntity : g_2, RealmEntity {

    /**
     * The writer never assigns this key, so it fixes which stored category an update lands on.
     */
    @PrimaryKey
    public var categoryId: Long = 0L

    public var parentId: Long? = null

    public var name: String = ""

    public var nameTranslated: e_2<String?> = c_2.a()

    public var description: String = ""

    public var descriptionTranslated: e_2<String?> = c_2.a()

    public var productIds: f_2<Long> = a_2.a<Long>()

    public var productCount: Long = 0L

    public var enabledProductCount: Long = 0L

    public var enabled: Boolean = false

    public var subcategorySortOrder: Int = 0

    public var categoryPageUrl: String? = null

    public var thumbnailUrl: String? = null

    public var hdThumbnailUrl: String? = null

    public var imageUrl: String? = null

    public var originalImageUrl: String? = null

    public var originalImage: CategoryImageRealmEntity? = null

    public var syncDate: RealmInstant = DateConverter.now()

    // Lower-cased copies of name and description used for case-insensitive search
    public var nameInsensitive: String = ""
        /**
         * Only code inside this class can set these; the writer rebuilds both from name and
         * description on every update so they follow those fields.
         */
        private set

    public var descriptionInsensitive: String = ""
        private set

    /**
     * The product ids and image are read from this entity, so they must be deleted before the
     * entity itself.
     */
    override fun deleteCascadeFromRealm(realm: d_2) {
        realm.delete(productIds)
        originalImage?.let { realm.delete(it) }
        realm.delete(this)
    }

    public companion object {

        /**
         * Built once, on first access.
         */
        public val mapper: EntityUpdates.EntityMapper<CategoryWithSyncDate, CategoryRealmEntity> by lazy {
            EntityUpdates.EntityMapper(CategoryWithSyncDateRealmEntityMapper, CategoryRealmEntityWriter)
        }
    }

        public object CategoryRealmEntityWriter : RealmCallback<CategoryWithSyncDate, CategoryRealmEntity> {

            override fun update(source: CategoryWithSyncDate, entity: CategoryRealmEntity) {
                val category = source.category
                entity.run {
                    parentId = category.parentId
                    name = category.name
                    // The entity's own map is passed in so the helper can change it in place
                    // rather than reassigning the property.
                    EntityUpdates.replaceMapContents(nameTranslated, category.nameTranslated)
                    description = category.description
                    EntityUpdates.replaceMapContents(descriptionTranslated, category.descriptionTranslated)
                    EntityUpdates.replaceCollectionContents(productIds, category.productIds)
                    productCount = category.productCount
                    enabledProductCount = category.enabledProductCount
                    enabled = category.enabled
                    subcategorySortOrder = category.subcategorySortOrder
                    categoryPageUrl = category.categoryPageUrl
                    // These four URLs come from the flat categoryImage, while originalImage below
                    // is a separate linked entity.
                    thumbnailUrl = category.categoryImage.thumbnailUrl
                    hdThumbnailUrl = category.categoryImage.hdThumbnailUrl
                    imageUrl = category.categoryImage.imageUrl
                    originalImageUrl = category.categoryImage.originalImageUrl
                    // The current image entity is passed along with the source, so resolveEntity
                    // can work from the existing link.
                    originalImage = EntityUpdates.resolveEntity(originalImage, category.originalImage, CategoryImageRealmEntity.schemaLazy.value)
                    // These run after name and description are assigned, so the keys reflect the
                    // new values.
                    nameInsensitive = SearchKeyBuilder.build(name)
                    descriptionInsensitive = SearchKeyBuilder.build(description)
                    syncDate = source.syncDate.toRealmInstant()
                }
            }
        }
}
