/*
 * Turns HTML receipt content into output on Android: savePdf writes it to a PDF in the cache
 * directory, and printInvoice loads it into a fresh printable WebView whose listener carries the
 * print through. Both turn callback-style work into suspend functions by handing a continuation to
 * a callback object that resumes it.
 */
package app.order.receipt

import android.content.Context
import app.di10.AppResources
import app.intercom.AnalyticsTracker
import app.print.PrintHelper
import app.print.PrintTask
import app.res.StringResources
import app.search.PagePrinter
import com.ecwid.android.ui.order.receipt.PrintableWebView
import com.ecwid.android.utils.NonFatalExceptionsManager
import java.io.File
import kotlinx.coroutines.suspendCancellableCoroutine

class OrderReceiptPrinter internal constructor(
    @JvmField val context: Context,
    private val fileSaver: PrintHelper,
    private val tracker: AnalyticsTracker,
    private val exceptions: NonFatalExceptionsManager,
    @JvmField val pagePrinter: PagePrinter,
) {
    /**
     * Replaced by every loadHtml call, so it holds only the most recently created view.
     */
    @JvmField var webView: PrintableWebView? = null

    suspend fun savePdf(pdfTitle: String, content: String): File? {
        val string = AppResources.context.getString(StringResources.order_download_name, pdfTitle)
        val fileName = string.plus(".pdf")
        val pdfFile =
            runCatching {
                val path = context.cacheDir
                val file = File(path, fileName)
                // The boolean result is ignored, so an existing file of the same name is reused; a
                // thrown error is recorded and makes savePdf return null.
                file.createNewFile()
                file
            }.onFailure { ex ->
                exceptions.recordNonFatal(ex)
            }.getOrNull()

        if (pdfFile == null) {
            return null
        }

        // Suspends until ResumeWithFile resumes it, with the file on success or with null from
        // fail().
        val result =
            suspendCancellableCoroutine<File?> { continuation ->
                fileSaver.handler.post(PrintTask(context, content, pdfFile, ResumeWithFile(continuation, pdfFile)))
            }
        return result
    }

    suspend fun printInvoice(
        content: String,
        pdfTitle: String,
    ) {
        tracker.trackEvent("order_invoice_printed_on_mobile")
        suspendCancellableCoroutine<Unit> { continuation ->
            loadHtml(content, OrderPrintContinuation(this, pdfTitle, continuation))
        }
    }

    private fun loadHtml(
        pageContent: String,
        listener: PrintableWebView.PageLoadListener,
    ) {
        val view = PrintableWebView(context).also { webView = it }
        view.setPrintableWebViewListener(listener)

        // Strip CSS @page rules before loading the page
        val content =
            try {
                // Non-greedy, so each @page block is cut at its first closing brace: "@page {
                // size: A4 } body {}" becomes " body {}".
                val regex = "@page(.+?)[{]((.|\\n|\\r)*?)[}]"
                pageContent.replace(regex.toRegex(), "")
            } catch (e: Exception) {
                pageContent
            }
        view.loadDataWithBaseURL(null, content, "text/HTML", "UTF-8", null)
    }
}
