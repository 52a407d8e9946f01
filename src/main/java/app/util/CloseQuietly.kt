package app.util

import java.io.Closeable
import java.io.IOException

/** Closes this stream, ignoring an IOException that closing throws. */
fun Closeable.closeQuietly() {
    try {
        close()
    } catch (ignored: IOException) {
    }
}
