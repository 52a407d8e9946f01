/*
 * Holds the shared pieces of the WebView-to-PDF flow: a lazily resolved application, a main-thread
 * Handler built from it, fixed print attributes and the callbacks that chain the stages. Once
 * loaded, a WebView using PageFinishedClient passes itself to PrintPageAction. Its layout reports
 * to LayoutCallback, which runs PdfWriteAction. That write reports to WriteCallback, which resumes
 * the caller through ActionRunner.
 */
package app.print

import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import android.webkit.WebView
import android.webkit.WebViewClient

internal object PrintHelper {
    /**
     * Resolved on first use, so ReceiptRoute must already provide an application when handler is
     * first read.
     */
    internal val servicesLazy = lazy(ServicesProvider)
    private val handlerLazy = lazy(MainHandlerProvider)
    val handler get() = handlerLazy.value
    /**
     * US government letter size at 600 by 600 dpi with no minimum margins, reused for every
     * layout.
     */
    val printAttributes: PrintAttributes =
        PrintAttributes.Builder().setMediaSize(PrintAttributes.MediaSize.NA_GOVT_LETTER)
            .setResolution(
                PrintAttributes.Resolution("RESOLUTION_ID", "High resolution", 600, 600)
            )
            .setMinMargins(PrintAttributes.Margins.NO_MARGINS).build()

    class PageFinishedClient(private val callback: PrintPageAction) : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String?) {
            super.onPageFinished(view, url)

            callback.invoke(view)
        }
    }

    class WriteCallback(private val callback: ActionRunner, private val onFailed: () -> Unit) :
        PrintDocumentAdapter.WriteResultCallback() {
        override fun onWriteFinished(pages: Array<PageRange>) {
            super.onWriteFinished(pages)

            callback.invoke()
        }

        override fun onWriteFailed(error: CharSequence?) {
            super.onWriteFailed(error)

            onFailed()
        }
    }

    class LayoutCallback(private val callback: PdfWriteAction) :
        PrintDocumentAdapter.LayoutResultCallback() {
        override fun onLayoutFinished(info: PrintDocumentInfo, changed: Boolean) {
            super.onLayoutFinished(info, changed)

            callback.invoke()
        }

        override fun onLayoutFailed(error: CharSequence?) {
            super.onLayoutFailed(error)

            callback.fail()
        }
    }
}
