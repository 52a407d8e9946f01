/*
 * Callback that takes an upload id, marks it pending in the shared registry, and writes a
 * combination image record to the user realm; the record holds that id, the product, the
 * combination and the absolute file path.
 */
package app.uploadimages

import storage.UploadingImageRealmWriter
import app.realm2.LegacyRealm
import com.ecwid.android.data.uploadingimages.api.storage.entities.UploadingCombinationImageRealmEntity
import java.io.File

class AddCombinationImageAction(
        private val storage: UploadingImagesStorage,
        private val imageFile: File,
        private val productId: Long,
        private val combinationId: Long) : (Long) -> Unit {
    override fun invoke(uploadId: Long) {
        storage.logger.e(uploadId, imageFile.absolutePath, "addCombinationImage(uploadId = {}, imageFile = {})")
        storage.cache.markPending(uploadId)
        val entity = UploadingCombinationImageRealmEntity().apply {
            this.uploadId = uploadId
            // The product and combination pair is what GetCombinationImageAction filters on, and
            // it returns only the first match for a pair.
            this.productId = this@AddCombinationImageAction.productId
            this.combinationId = this@AddCombinationImageAction.combinationId
            this.imagePath = imageFile.absolutePath
        }
        LegacyRealm.writeUserRealm { realm -> UploadingImageRealmWriter.write(realm, entity) }
    }
}
