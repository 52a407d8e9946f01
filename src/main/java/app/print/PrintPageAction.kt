/*
 * Creates a print adapter named after the file without its extension. It lays the adapter out with
 * the shared attributes and no previous attributes, cancellation signal or extras, then
 * LayoutCallback drives the write.
 */
package app.print

import android.webkit.WebView
import java.io.File
import app.order.receipt.ResumeWithFile

internal class PrintPageAction(
    private val file: File, private val callback: ResumeWithFile,
) : (WebView) -> Unit {
    override fun invoke(view: WebView) {
        val adapter = view.createPrintDocumentAdapter(file.nameWithoutExtension)
        val printCallback = PrintHelper.LayoutCallback(PdfWriteAction(adapter, file, callback))
        adapter.onLayout(null, PrintHelper.printAttributes, null, printCallback, null)
    }
}
