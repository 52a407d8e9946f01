package streams

import java.io.InputStream
import java.io.OutputStream

/** Stream helpers. */
object StreamUtils {

    /** Copies everything left in [input] to [output]; neither stream is closed. */
    fun copy(input: InputStream, output: OutputStream): Long = input.copyTo(output)
}
