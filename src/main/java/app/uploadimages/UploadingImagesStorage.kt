/*
 * Shared helper for pending image uploads. It builds the Realm queries the action classes start
 * from, picks new upload ids, reads and deletes category image records, and matches records
 * against ProductImageRegistry. Each lookup first hands records whose file is gone, as found by
 * filterMissingFiles, to realm.w. It then queries again and returns detached copies.
 */
package app.uploadimages

import imageuploads.ProductImageRegistry
import app.realm.predicates.dynamicExecuteWithLog
import app.realm.predicates.equalTo
import app.realm2.LegacyRealm
import app.upload.CategoryUploadingDetails
import app.upload.CategoryUploadingImage
import com.ecwid.android.data.uploadingimages.api.storage.entities.UploadingCategoryImageRealmEntity
import com.ecwid.android.data.uploadingimages.api.storage.entities.UploadingCombinationImageRealmEntity
import com.ecwid.android.data.uploadingimages.api.storage.entities.UploadingImageEntity
import com.ecwid.android.data.uploadingimages.api.storage.entities.UploadingProductImageRealmEntity

class UploadingImagesStorage {
    val logger = sn0.c_2.c("UploadingImagesStorageApi")

    /**
     * This refers to the ProductImageRegistry object itself, so every storage instance and every
     * action shares the same pending-id state.
     */
    val cache = ProductImageRegistry

    fun getCategoryImage(categoryId: Long): CategoryUploadingDetails {
        // The missing-file pass and the final lookup both run inside one writeUserRealm block,
        // whose value is the copied record or null.
        val storedCategoryImage = LegacyRealm.writeUserRealm { realm ->
            val categoryImageQuery = realm
                    .K(UploadingCategoryImageRealmEntity::class, "TRUEPREDICATE")
                    .equalTo("categoryId", categoryId)

            filterMissingFiles(categoryImageQuery.m())
                    .forEach { realm.w(it) }

            realm.K(UploadingCategoryImageRealmEntity::class, "TRUEPREDICATE")
                    .equalTo("categoryId", categoryId)
                    .first()
                    .a()?.let { entity ->
                        // Detached copy; only objects owned by a realm can be copied
                        val owner = wl0.d2_2.c(entity) as tl0.g_2?
                        owner?.y(entity, -1)
                                ?: throw IllegalArgumentException("This object is unmanaged. Only managed objects can be copied.")
                    }
        }

        val categoryImageModel = storedCategoryImage?.let {
            CategoryUploadingImage(
                    categoryId = it.categoryId,
                    imageFile = it.file(),
                    uploadId = it.uploadId,
                    isActive = cache.uploadIds.contains(it.uploadId)
            )
        }

        return CategoryUploadingDetails(
                categoryId = categoryId,
                image = categoryImageModel
        ).also { logger.e(categoryId, it, "getCategoryImage(categoryId = {}) -> {}") }
    }

    /**
     * This only touches the registry; stored records for this id are left in the realm.
     */
    fun removeFromCache(uploadId: Long) {
        cache.release(uploadId)
    }

    fun deleteCategoryImages(uploadId: Long) {
        // The registry is released before the realm query runs, so the release has already
        // happened even if that step throws.
        cache.release(uploadId)

        LegacyRealm.writeUserRealm { realm ->
            realm.K(UploadingCategoryImageRealmEntity::class, "TRUEPREDICATE")
                    .equalTo("uploadId", uploadId)
                    .dynamicExecuteWithLog(realm, logger)
        }
    }

    /**
     * The new id is one above the highest uploadId among product, combination and category records, and 1
     * when there are none. For example, highest ids of 7 and 12 give 13. The block runs after the
     * read has returned.
     */
    fun nextUploadId(block: (uploadId: Long) -> Unit): Long {
        val topUploadId = LegacyRealm.readUserRealm {
            // Each of the three tables is read separately; a table that gives null counts as 0L,
            // so it cannot raise the result.
            val productImageUpdateId = productImageQuery(it)
                    .b("uploadId", Long::class)
                    .a() ?: 0L

            val combinationImageUploadId = combinationImageQuery(it)
                    .b("uploadId", Long::class)
                    .a() ?: 0L

            val categoryImageUploadId = it.K(UploadingCategoryImageRealmEntity::class, "TRUEPREDICATE")
                    .b("uploadId", Long::class)
                    .a() ?: 0L

            maxOf(productImageUpdateId, combinationImageUploadId, categoryImageUploadId)
        }

        val nextUpdateId = topUploadId + 1
        // The block runs with the id before the id is returned, so an Add action has written its
        // record by the time the caller gets the id.
        block(nextUpdateId)
        return nextUpdateId
    }

    fun productImageQuery(realm: tl0.g_2) =
            realm.K(UploadingProductImageRealmEntity::class, "TRUEPREDICATE")

    fun combinationImageQuery(realm: tl0.g_2) =
            realm.K(UploadingCombinationImageRealmEntity::class, "TRUEPREDICATE")

    /**
     * Returns the entries whose file does not exist. For example, of three records with one
     * deleted file, only that one is returned; an empty list gives an empty list. Callers hand
     * each returned entry to realm.w.
     */
    fun filterMissingFiles(
            typedList: List<UploadingImageEntity>): List<UploadingImageEntity> {
        return typedList
                .filter {
                    val exists = it.file().exists()
                    val shouldInvalidateRecord = !exists
                    shouldInvalidateRecord
                }
    }
}
