/*
 * Realm callback that queries combination image records whose uploadId equals the given one, then
 * passes that query, the realm and the storage logger to dynamicExecuteWithLog.
 */
package app.uploadimages

import app.realm.predicates.dynamicExecuteWithLog
import app.realm.predicates.equalTo

class DeleteCombinationImageAction(private val storage: UploadingImagesStorage,
                                   private val uploadId: Long) : (tl0.d_2) -> Unit {
    override fun invoke(realm: tl0.d_2) {
                storage.combinationImageQuery(realm)
                        .equalTo("uploadId", uploadId)
                        .dynamicExecuteWithLog(realm, storage.logger)
    }
}
