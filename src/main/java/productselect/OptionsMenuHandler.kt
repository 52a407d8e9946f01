package productselect

import com.ecwid.android.features.products.selection.view.ProductSelectFragment
import com.ecwid.android.ui.barcode.barcodescanner.view.BarCodeScannerActivity
import products.R

/** The toolbar menu of the order item picker: the scanner item scans a product's barcode, the search item opens the search. */
class OptionsMenuHandler(private val fragment: ProductSelectFragment) : (Int) -> Unit {
    override fun invoke(menuItemId: Int) {
        when (menuItemId) {
            R.id.menu_select_order_item_scanner -> BarCodeScannerActivity.startForFragment(fragment)
            R.id.menu_select_order_item_search -> fragment.cardListWidget.showSearchToolbar()
        }
    }
}
