/*
 * Realm callback that queries product image records matching the given uploadId and runs that
 * query through dynamicExecuteWithLog with the realm and the storage logger.
 */
package app.uploadimages

import app.realm.predicates.dynamicExecuteWithLog
import app.realm.predicates.equalTo

class DeleteProductImageAction(private val storage: UploadingImagesStorage,
                               private val uploadId: Long) : (tl0.d_2) -> Unit {
    override fun invoke(realm: tl0.d_2) {
                storage.productImageQuery(realm)
                        .equalTo("uploadId", uploadId)
                        .dynamicExecuteWithLog(realm, storage.logger)
    }
}
