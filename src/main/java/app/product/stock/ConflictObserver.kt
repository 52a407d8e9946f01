package app.product.stock

import app.barcode.Code
import com.ecwid.android.ui.product.stock.ProductStockFragment

/** Puts a scanned barcode into the stock screen's UPC field; an empty result (the scan cleared) changes nothing. */
class ConflictObserver(private val fragment: ProductStockFragment) : (Code?) -> Unit {
    override fun invoke(code: Code?) {
        code ?: return
        fragment.upcEdit.value = code.value
    }
}
