/*
 * Writes a laid-out print document into a file as the second stage of the chain in PrintHelper. It
 * creates the file, opens it read-write and truncated, and records any error as non-fatal. It then
 * asks the adapter to write all pages. Success invokes the ResumeWithFile through ActionRunner
 * kind 0, while any failure, including an unopenable file, calls its fail.
 */
package app.print

import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintDocumentAdapter
import com.ecwid.android.utils.NonFatalExceptionsManager
import java.io.File
import app.order.receipt.ResumeWithFile

internal class PdfWriteAction(
    private val adapter: PrintDocumentAdapter,
    private val file: File,
    private val callback: ResumeWithFile,
) : () -> Unit {
    override fun invoke() {
        val pages = arrayOf(PageRange.ALL_PAGES)

        val result = runCatching {
            file.createNewFile()
            ParcelFileDescriptor.open(
                file,
                ParcelFileDescriptor.MODE_READ_WRITE or ParcelFileDescriptor.MODE_TRUNCATE
            )
        }

        result.exceptionOrNull()?.let { error ->
            NonFatalExceptionsManager.recordNonFatal(error)
        }

        val pfd = result.getOrNull()

        val printCallback = PrintHelper.WriteCallback(ActionRunner(callback, 0), callback::fail)
        if (pfd == null) {
            printCallback.onWriteFailed(result.exceptionOrNull()?.message)
            return
        }
        adapter.onWrite(pages, pfd, null, printCallback)
    }

    fun fail() = callback.fail()
}
