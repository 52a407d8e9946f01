/*
 * When invoked, it navigates the modal navigator to a screen event built for the product list
 * screen type.
 */
package productsui

import app.analytics.ScreenType
import app.api.AnalyticsTracker
import app.modal2.NavigatorType
import com.ecwid.android.ui.products.ProductsFragment
import app.scanner.ViewNotFound as OpenScreenEvent

class OpenProductListModal(private val fragment: ProductsFragment) : () -> Unit {
    override fun invoke() {
        AnalyticsTracker.navigator(NavigatorType.MODAL)
            .navigate(OpenScreenEvent(ScreenType.PRODUCT_LIST))
    }
}
