package cart

import app.analytics.ScanTracker
import app.analytics.ScreenType
import app.api.AnalyticsTracker
import app.barcode.Code
import app.lookup.ProductResolver
import barcodescanner.ProductScanResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import org.greenrobot.eventbus.EventBus

/**
 * The cart scanner's presenter: a scanned code that names a product (by its or a variation's UPC) goes back to the
 * screen that asked for the scan as a [ProductScanResult] and the scanner closes; any other code is shown in the
 * attached screen's sheet.
 */
class ShoppingCartPresenter(
    val scanTracker: ScanTracker,
    private val resolver: ProductResolver,
) {
    var view: ShoppingCartView? = null

    /** The last scanned code that is not yet resolved or recorded. */
    var scannedCode: Code? = null

    /** Lives from attach to detach; null while no screen is attached. */
    var scope: CoroutineScope? = null

    fun attach(view: ShoppingCartView) {
        this.view = view
        scope = MainScope()
    }

    fun detach() {
        scope?.cancel()
        scope = null
        view = null
    }

    suspend fun findProductByBarcode(text: String, code: Code) {
        if (resolver.findProductOrNull(text) == null) {
            view?.showSheetMessage(text)
            return
        }
        scanTracker.recordScan(code, ScreenType.PRODUCT)
        scannedCode = null
        scanTracker.finish()
        EventBus.getDefault().postSticky(ProductScanResult(view?.argRequestTag, text))
        AnalyticsTracker.exit()
    }
}
