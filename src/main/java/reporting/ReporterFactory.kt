package reporting

import android.util.Log

/** Makes the reporter that a background job writes its outcome to, tagged with the job's class name. */
object ReporterFactory {
    fun create(owner: Any): Reporter = Reporter(owner.javaClass.simpleName)
}

/** Writes a job's outcome to the Android log as a warning, so that it stands out from the plain lines. */
class Reporter(private val tag: String) {
    fun report(message: String, fileName: String?) {
        Log.w(tag, if (fileName == null) message else "$fileName: $message")
    }
}
