/*
 * Checks whether a file already holds a given line and appends the line with a newline only when
 * it does not. Errors while reading the file are thrown to the caller, while errors while
 * appending are passed to the error handler instead.
 */
package app.branch2

import app.config3.ExceptionReporter
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.FileWriter
import java.io.IOException

internal class UniqueLineWriter(val errorHandler: ExceptionReporter) {
    // Returns whether the line was already in the file; the line is appended only when it was not.
    @Throws(IOException::class)
    fun appendLineIfAbsent(file: File, line: String): Boolean {
        var containsBranchId = false

        BufferedReader(FileReader(file)).let {
            // The scan stops at the first exact match or at end of file, whichever comes first.
            while (!containsBranchId) {
                val currentLine = it.readLine() ?: break
                containsBranchId = currentLine == line
            }
            it.close()
        }
        if (containsBranchId) return true

        // This point is reached only when no line matched, so the result is false here.
        try {
            FileWriter(file, true).use {
                it.append(line).append("\n").flush()
            }
        } catch (exception: IOException) {
            errorHandler.report(exception)
        }

        return containsBranchId
    }
}
