package app.search

import android.content.Context
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintManager

/**
 * Hands a rendered page to the system print service as one print job.
 */
class PagePrinter {
    fun print(context: Context, jobName: String, adapter: PrintDocumentAdapter, attributes: PrintAttributes) {
        val printManager = context.getSystemService(Context.PRINT_SERVICE) as PrintManager
        printManager.print(jobName, adapter, attributes)
    }
}
