package app.coroutines2

/** Told the upload id of an image import once the upload starts. */
typealias ImportProgressListener = (Long) -> Unit
