/*
 * Handles opening a product from the list. It records the product id and a trace in the
 * presenter's config, hides the keyboard, stores the product in ProductsModel, sends an analytics
 * event and posts a details pager screen. The screen name in the event depends on whether the
 * current search has text. The pager type depends on the product's published flag.
 */
package productlist

import app.product.sync.ProductsModel
import app.ui.window.KeyboardUtils
import app.analytics.Analytics2
import app.analytics.Screen2
import app.api.AnalyticsTracker
import app.screens.ProductDetailsPagerScreen
import app.screens.ProductDetailsPagerWithMediaScreen
import com.ecwid.android.data.products.objects.Product
import products.list.callbacks.ProductsListPresenter
import monitoring.Messages
import app.paging.searchparams.SyncAwareSearchParams

class ProductDetailsOpenHandler(
    private val presenter: ProductsListPresenter
) : ((Product) -> Unit) {

    override fun invoke(product: Product) {
        val productId = product.productId
        presenter.config.productId = productId
        presenter.config.trace = Messages.create("Product details opened")
        val listFragment = presenter.listFragment
        // The keyboard is hidden only while the presenter still has a list fragment, and the rest
        // runs either way.
        if (listFragment != null) {
            KeyboardUtils.hideKeyboard(listFragment)
        }
        // The product is stored before either pager screen is posted.
        ProductsModel.storeProductDetails(product)
        // Only SyncAwareSearchParams with non-null text count as a search; a missing cache or any
        // other params type gives the plain list screen name.
        val screenName = if ((presenter.productsCache?.searchParams as? SyncAwareSearchParams)?.text != null) {
            Screen2.PRODUCTS_LIST_FILTERED_BY_SEARCH.screenName
        } else {
            Screen2.PRODUCTS_LIST.screenName
        }
        Analytics2.trackEvent(
            "product_details_opened",
            "screen_name" to screenName
        )
        // Sample products (published holds the sample flag) stand alone and open the plain pager;
        // others open the media pager with the list mode.
        if (product.published) {
            AnalyticsTracker
                .navigator()
                .post(
                    ProductDetailsPagerScreen(productId)
                )
        } else {
            AnalyticsTracker
                .navigator()
                .post(
                    ProductDetailsPagerWithMediaScreen(
                        productId,
                        presenter.mode
                    )
                )
        }
        // The list-item tracking entry is logged after navigation has been posted.
        presenter.trackingName.log("list_item")
    }
}
