/*
 * Streams a file from disk into an OkHttp request body in reads of up to 8192 bytes. After each
 * read it reports the running fraction to the progress listeners, and it calls the completion
 * listeners once the loop ends. A listener added during a write hears only the reads after it.
 */
package app.files

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.source
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A file sent as a request's body, read from disk as it is written. Listeners hear how far the upload has got
 * (0 to 1) and when all of it has been written.
 */
open class CachedFile @JvmOverloads constructor(
    val file: File,
    val mimeType: String,
    val uploadId: Long = 0L,
) : RequestBody() {

    /**
     * Copy-on-write lists let listeners be added while writeTo is iterating them, without a
     * concurrent modification error.
     */
    private val progressListeners = CopyOnWriteArrayList<(Float) -> Unit>()
    private val completionListeners = CopyOnWriteArrayList<() -> Unit>()

    fun addProgressListener(listener: (Float) -> Unit) {
        progressListeners.add(listener)
    }

    fun addCompletionListener(listener: () -> Unit) {
        completionListeners.add(listener)
    }

    override fun contentType(): MediaType? = mimeType.toMediaTypeOrNull()

    override fun contentLength(): Long = file.length()

    override fun writeTo(sink: BufferedSink) {
        val length = contentLength()
        var written = 0L
        file.source().use { source ->
            val buffer = Buffer()
            while (true) {
                val read = source.read(buffer, SEGMENT)
                if (read == -1L) break
                sink.write(buffer, read)
                written += read
                // An empty file gets no progress call, so there is no division by zero. For
                // example, 20000 bytes report about 0.41, then 0.82, then 1.0.
                if (length > 0) {
                    val progress = written.toFloat() / length
                    progressListeners.forEach { it(progress) }
                }
            }
        }
        // Runs only after every byte is written and the source is closed; a failed read or write
        // throws before it.
        completionListeners.forEach { it() }
    }

    private companion object {
        const val SEGMENT = 8192L
    }
}
