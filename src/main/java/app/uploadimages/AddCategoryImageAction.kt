/*
 * Callback that takes an upload id, marks it pending in the shared registry, and writes a category
 * image record to the user realm; the record holds that id, the category and the image file's
 * absolute path.
 */
package app.uploadimages

import storage.UploadingImageRealmWriter
import app.realm2.LegacyRealm
import com.ecwid.android.data.uploadingimages.api.storage.entities.UploadingCategoryImageRealmEntity
import java.io.File

class AddCategoryImageAction(
    private val storage: UploadingImagesStorage,
    private val imageFile: File,
    private val categoryId: Long,
) : (Long) -> Unit {
    override fun invoke(uploadId: Long) {
        storage.logger.e(uploadId, imageFile.absolutePath, "addCombinationImage(uploadId = {}, imageFile = {})")
        // getCategoryImage derives isActive from this same registry.
        storage.cache.markPending(uploadId)
        val entity = UploadingCategoryImageRealmEntity().apply {
            this.uploadId = uploadId
            this.categoryId = this@AddCategoryImageAction.categoryId
            this.imagePath = imageFile.absolutePath
        }
        LegacyRealm.writeUserRealm { realm -> UploadingImageRealmWriter.write(realm, entity) }
    }
}
