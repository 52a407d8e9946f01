package productdetails

import app.barcode.Code

/** The barcode finder screen as its presenter drives it: the code on show, and showing a code that matched nothing. */
interface FinderScannerView {
    fun currentCode(): Code?

    fun showCode(code: Code)
}
