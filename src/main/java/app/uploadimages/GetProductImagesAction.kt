/*
 * Realm callback that lists the upload records for one product. Records whose image file is gone
 * are first handed to realm.w. The rest are then queried again, ordered by uploadId, and each one
 * is copied through its owning realm.
 */
package app.uploadimages

import app.realm.predicates.equalTo
import com.ecwid.android.data.uploadingimages.api.storage.entities.UploadingProductImageRealmEntity

class GetProductImagesAction(private val storage: UploadingImagesStorage,
                             private val productId: Long) : (tl0.d_2) -> List<UploadingProductImageRealmEntity> {
    override fun invoke(realm: tl0.d_2): List<UploadingProductImageRealmEntity> {
                storage.productImageQuery(realm)
                        .equalTo("productId", productId)
                        .let { storage.filterMissingFiles(it.m()) }
                        .forEach { realm.w(it) }

                return storage.productImageQuery(realm)
                        .equalTo("productId", productId)
                        .z("uploadId", hm0.c_2.ASCENDING)
                        .m()
                        .map {
                            // Detached copy; only objects owned by a realm can be copied
                            val owner = wl0.d2_2.c(it) as tl0.g_2?
                            owner?.y(it, -1)
                                    ?: throw IllegalArgumentException("This object is unmanaged. Only managed objects can be copied.")
                        }
    }
}
