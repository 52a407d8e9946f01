package imageuploads

import java.util.concurrent.ConcurrentHashMap

/**
 * The upload ids of the images that this process is still uploading: an id is marked pending
 * before its record is written and released once its upload ends or its record goes.
 */
object ProductImageRegistry {

    val uploadIds: MutableSet<Long> = ConcurrentHashMap.newKeySet()

    fun markPending(uploadId: Long) {
        uploadIds.add(uploadId)
    }

    fun release(uploadId: Long) {
        uploadIds.remove(uploadId)
    }
}
