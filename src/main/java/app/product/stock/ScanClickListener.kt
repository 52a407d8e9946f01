package app.product.stock

import app.analytics.ScreenType
import keyboard.KeyboardUtils
import app.modal2.NavigatorType
import com.ecwid.android.ui.product.stock.ProductStockFragment
import navigation.Navigator
import screens.VariationPage

/** The UPC field's scan icon: opens the barcode scanner, whose code the stock screen then puts in the field. */
class ScanClickListener(private val fragment: ProductStockFragment) : () -> Unit {
    override fun invoke() {
        KeyboardUtils.hideKeyboard(fragment)
        Navigator.of(NavigatorType.MODAL).open(VariationPage(ScreenType.PRODUCT))
    }
}
