package files

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Names a document that the web view downloads: "document_" and the time of the call, as a PDF file. */
class FileNameGenerator {

    fun generateName(): String =
        "document_" + SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date()) + ".pdf"
}
