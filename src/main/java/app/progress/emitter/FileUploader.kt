package app.progress.emitter

import android.webkit.MimeTypeMap
import app.files.CachedFile
import org.greenrobot.eventbus.EventBus
import java.io.File

/**
 * Makes the request body that uploads a file; while it is sent, [ProgressEvent2] events with the upload's id tell
 * the screens how far it has got.
 */
object FileUploader {

    @JvmStatic
    fun createBody(file: File, uploadId: Long): CachedFile =
        CachedFile(file, mimeTypeOf(file), uploadId).apply {
            addProgressListener { progress -> EventBus.getDefault().post(ProgressEvent2(uploadId, progress)) }
        }

    @JvmStatic
    fun cachedFile(file: File, uploadId: Long): CachedFile = createBody(file, uploadId)

    @JvmStatic
    fun cache(file: File, uploadId: Long): CachedFile = createBody(file, uploadId)

    @JvmStatic
    fun toApiBody(file: File, uploadId: Long): CachedFile = createBody(file, uploadId)

    /** The file's type by its extension, or a plain byte stream when the extension says nothing. */
    private fun mimeTypeOf(file: File): String =
        MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension.lowercase()) ?: "application/octet-stream"
}
