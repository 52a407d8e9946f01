/*
 * Reads the whole file into memory and returns its Base64 encoding on a single line.
 */
package descriptioneditor

import android.util.Base64
import java.io.File

class ReadFileAsBase64(private val file: File) : () -> String {
    override fun invoke(): String {
        val fileArray = file.readBytes()
        return Base64.encode(fileArray, Base64.NO_WRAP).toString(Charsets.UTF_8)
    }
}
