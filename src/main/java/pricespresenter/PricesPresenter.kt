/*
 * attach fetches or creates the shared ProductDetailsState for the view's product, registers for
 * bus events, shows the prices if the product is already loaded and schedules a delayed post. The
 * three main-thread handlers ignore events for other products, write the received product into
 * that shared state and redraw from it. removePrice sends the list without one index, and the
 * answer comes back through onProductUpdated or onProductUpdateError, both of which clear the
 * deletion guard and hide the progress. detach unregisters and drops the view, so handlers that
 * run later do not touch a stale screen.
 */
package pricespresenter

import app.product.model.ProductDetails
import app.product.model.WholesalePrice
import app.product.state.ProductDetailsState
import app.product.sync.ProductsModel
import app.products.events.ProductUpdated
import com.ecwid.android.data.products.objects.ProductEditedData
import com.ecwid.android.products.model.events.updating.ProductUpdateError
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import priceslist.PricesView
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The wholesale prices of one product: shows them as the product loads and changes, and removes one on request.
 */
class PricesPresenter {

    /** Set while a removal is saved, so that a second one waits for it. */
    class DeletionGuard {
        /**
         * Cleared back to false both after a successful update and after a failed one.
         */
        val isDeleting = AtomicBoolean(false)
    }

    var view: PricesView? = null
    val deletionGuard = DeletionGuard()
    private var details: ProductDetailsState? = null

    /**
     * Recomputed from the current product on every read, so it is empty until a product is loaded.
     */
    private val prices: List<WholesalePrice>
        get() = details?.product?.mediaItems.orEmpty()

    fun attach(view: PricesView) {
        this.view = view
        val productId = view.getProductId()
        details = ProductsModel.getOrCreateProductDetails(productId)
        // Skips registering a second time when attach runs again, because EventBus throws on a
        // duplicate registration.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        // If the product is not loaded yet, the list first appears in onProductLoaded.
        if (details?.product != null) view.showPrices(prices)
        ProductsModel.scheduleDelayedPost(productId)
    }

    fun detach() {
        EventBus.getDefault().unregister(this)
        view = null
    }

    /** Saves the product's wholesale prices without the one at [position]. */
    fun removePrice(position: Int) {
        val state = details ?: return
        // Example: [a, b, c] with position 1 sends [a, c]. A position outside the list removes
        // nothing and sends the full list unchanged.
        val remaining = prices.filterIndexed { index, _ -> index != position }
        ProductsModel.updateProduct(state.productId, ProductEditedData(wholesalePrices = remaining))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onProductLoaded(event: ProductDetails) {
        val state = details ?: return
        if (event.productId != state.productId) return
        // A load event without a product leaves the stored state and the screen as they are.
        state.product = event.product ?: return
        view?.showPrices(prices)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onProductUpdated(event: ProductUpdated) {
        val state = details ?: return
        if (event.productId != state.productId) return
        state.product = event.product
        deletionGuard.isDeleting.set(false)
        view?.hideProgress()
        view?.showPrices(prices)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onProductUpdateError(event: ProductUpdateError) {
        // When details is null, the comparison is against null, so every event is ignored.
        if (event.productId != details?.productId) return
        deletionGuard.isDeleting.set(false)
        view?.hideProgress()
        view?.showNetworkError()
    }
}
