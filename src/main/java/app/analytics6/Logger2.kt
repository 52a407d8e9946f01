package app.analytics6

import android.util.Log

/**
 * A named logger: each line goes to the Android log under the logger's tag, with the file it
 * came from when one is given.
 */
open class Logger2(val tag: String) {

    @JvmOverloads
    fun log(message: String, fileName: String? = null) {
        Log.i(tag, line(message, fileName))
    }

    fun info(message: String) = log(message)

    @JvmOverloads
    fun debug(message: String, fileName: String? = null) {
        Log.d(tag, line(message, fileName))
    }

    @JvmOverloads
    fun error(message: String, fileName: String? = null) {
        Log.e(tag, line(message, fileName))
    }

    /** A failure worth a report: logged as a warning so that it stands out from the plain lines. */
    fun report(message: String) {
        Log.w(tag, message)
    }

    private fun line(message: String, fileName: String?): String =
        if (fileName == null) message else "$fileName: $message"
}
