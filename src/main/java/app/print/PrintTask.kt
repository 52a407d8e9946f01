package app.print

import android.content.Context
import android.webkit.WebView
import app.order.receipt.ResumeWithFile
import java.io.File

/**
 * Renders the HTML content in an off-screen web view and, once the page has loaded, writes it to
 * [file] as a PDF; [callback] then gets the file. Posted to the main thread's handler.
 */
internal class PrintTask(
    private val context: Context,
    private val content: String,
    private val file: File,
    private val callback: ResumeWithFile,
) : Runnable {
    override fun run() {
        val webView = WebView(context)
        webView.webViewClient = PrintHelper.PageFinishedClient(PrintPageAction(file, callback))
        webView.loadDataWithBaseURL(null, content, "text/HTML", "UTF-8", null)
    }
}
