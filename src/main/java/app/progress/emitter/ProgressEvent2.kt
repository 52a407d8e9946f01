package app.progress.emitter

/** Posted while a file uploads: how far the upload of the given id has got, 0 to 1. */
data class ProgressEvent2(val uploadId: Long, val progress: Float) {
    val id: Long
        get() = uploadId
}
