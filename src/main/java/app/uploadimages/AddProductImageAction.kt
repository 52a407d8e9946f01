/*
 * Callback that takes an upload id, marks it pending in the shared registry, and writes a product
 * image record to the user realm; the record holds that id, the product, the cover flag and the
 * absolute file path.
 */
package app.uploadimages

import storage.UploadingImageRealmWriter
import app.realm2.LegacyRealm
import com.ecwid.android.data.uploadingimages.api.storage.entities.UploadingProductImageRealmEntity
import java.io.File

class AddProductImageAction(
        private val storage: UploadingImagesStorage,
        private val imageFile: File,
        private val productId: Long,
        private val isPrimary: Boolean) : (Long) -> Unit {
    override fun invoke(uploadId: Long) {
        storage.logger.e(uploadId, imageFile.absolutePath, "addProductImage(uploadId = {}, imageFile = {})")
        storage.cache.markPending(uploadId)
        // Several records may share a productId; GetProductImagesAction returns all of them,
        // ordered by uploadId.
        val entity = UploadingProductImageRealmEntity().apply {
            this.uploadId = uploadId
            this.productId = this@AddProductImageAction.productId
            this.isCoverImage = isPrimary
            this.imagePath = imageFile.absolutePath
        }
        LegacyRealm.writeUserRealm { realm -> UploadingImageRealmWriter.write(realm, entity) }
    }
}
