package pricing

import app.api.AnalyticsTracker
import app.pricing.wholesale.WholesalePriceDetailsView
import app.product.model.WholesalePrice
import app.product.state.ProductDetailsState
import app.product.sync.ProductsModel
import app.search.FeedbackEvent
import com.ecwid.android.data.products.objects.ProductEditedData
import com.ecwid.android.uikit.widgets.editwidgets.DecimalEditTextWidget
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

/**
 * The wholesale price editor: shows the product's wholesale price at the screen's position (none for a new
 * price), checks the edited quantity and price, and saves them among the product's wholesale prices, ordered by
 * quantity. A price must stay between those of the next larger and the next smaller quantity (the product's own
 * price above the smallest).
 */
class WholesalePricePresenter {

    /** The screen's pending save; cancelAll drops it, so that its answer no longer reaches the screen. */
    class Requests {
        private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

        fun launch(block: suspend CoroutineScope.() -> Unit) = scope.launch(block = block)

        fun cancelAll() = scope.coroutineContext.cancelChildren()
    }

    var view: WholesalePriceDetailsView? = null
    val requests = Requests()
    private var details: ProductDetailsState? = null
    private var isShown = false

    private val prices: List<WholesalePrice>
        get() = details?.product?.mediaItems.orEmpty()

    /** The price that the screen edits, or null for a new one. */
    private val editedPrice: WholesalePrice?
        get() = view?.getPricePosition()?.let { prices.getOrNull(it) }

    fun attachView(view: WholesalePriceDetailsView) {
        this.view = view
        details = ProductsModel.getOrCreateProductDetails(view.getProductId())
        // The stored values are shown once; later starts keep what the user typed.
        if (isShown) return
        isShown = true
        editedPrice?.let {
            view.setQuantity(it.quantity)
            view.setPrice(it.price)
        }
    }

    fun detachView() {
        view = null
    }

    fun hasNoChanges(): Boolean {
        val view = view ?: return true
        val price = editedPrice
        return view.getQuantity() == (price?.quantity ?: 0L) && view.getPrice() == (price?.price ?: 0.0)
    }

    /** Leaves the editor: hides the keyboard and closes the screen; edits not saved are dropped. */
    fun cancelEditing() {
        view?.hideKeyboard()
        AnalyticsTracker.onEditorClosed()
    }

    fun save() {
        val view = view ?: return
        val state = details ?: return
        val quantity = view.getQuantity()
        val price = view.getPrice()
        val position = view.getPricePosition()
        val others = prices.filterIndexed { index, _ -> index != position }
        if (quantity < 2) return view.showQuantityTooSmallError()
        if (price > DecimalEditTextWidget.DecimalType.PRICE.maxValue) return view.showPriceTooBigError()
        if (others.any { it.quantity == quantity }) return view.showQuantityAlreadyExistsError()
        val maxPrice = others.filter { it.quantity < quantity }.maxByOrNull { it.quantity }?.price
            ?: state.product?.price ?: price
        val minPrice = others.filter { it.quantity > quantity }.minByOrNull { it.quantity }?.price ?: 0.0
        if (price < minPrice || price > maxPrice) return view.showPriceRangeError(minPrice, maxPrice)

        saveAndClose(state.productId, (others + WholesalePrice(quantity, price)).sortedBy { it.quantity })
    }

    /** Saves the product's wholesale prices without the edited one and closes the screen. */
    fun delete() {
        val state = details ?: return
        val position = view?.getPricePosition() ?: return
        // A price not saved yet is only left.
        if (position !in prices.indices) return cancelEditing()
        saveAndClose(state.productId, prices.filterIndexed { index, _ -> index != position })
    }

    private fun saveAndClose(productId: Long, saved: List<WholesalePrice>) {
        view?.showProgress()
        requests.launch {
            val result = ProductsModel.updateProductAwait(productId, ProductEditedData(wholesalePrices = saved))
            val screen = this@WholesalePricePresenter.view ?: return@launch
            screen.hideProgress()
            if (result.isSuccess) {
                screen.showMessage(FeedbackEvent.CONFIRM)
                cancelEditing()
            } else {
                screen.showMessage(FeedbackEvent.REJECT)
            }
        }
    }
}
