/*
 * Realm callback that finds the upload record for one product and combination pair. It first hands
 * each matching record whose image file is gone to realm.w. It then queries again and returns a
 * copy of the first match, made through its owning realm, or null.
 */
package app.uploadimages

import app.realm.predicates.equalTo
import com.ecwid.android.data.uploadingimages.api.storage.entities.UploadingCombinationImageRealmEntity

class GetCombinationImageAction(
        private val storage: UploadingImagesStorage,
        private val productId: Long,
        private val combinationId: Long) : (tl0.d_2) -> UploadingCombinationImageRealmEntity? {
    override fun invoke(realm: tl0.d_2): UploadingCombinationImageRealmEntity? {
                storage.combinationImageQuery(realm)
                        .equalTo("productId", productId)
                        .equalTo("combinationId", combinationId)
                        .let { storage.filterMissingFiles(it.m()) }
                        .forEach { realm.w(it) }

                // A fresh query runs after the first pass, so its result reflects those calls; if
                // no record matches, the let is skipped and null is returned.
                return storage.combinationImageQuery(realm)
                        .equalTo("productId", productId)
                        .equalTo("combinationId", combinationId)
                        .first()
                        .a()?.let { entity ->
                            // Detached copy; only objects owned by a realm can be copied
                            val owner = wl0.d2_2.c(entity) as tl0.g_2?
                            owner?.y(entity, -1)
                                    ?: throw IllegalArgumentException("This object is unmanaged. Only managed objects can be copied.")
                        }
    }
}
