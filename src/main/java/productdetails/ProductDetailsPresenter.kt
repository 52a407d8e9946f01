/*
 * Resolves a scanned barcode and routes the user to the matching order, product or variation, or
 * hands the code back to the view when nothing matches. loadSelection runs the lookup in a
 * coroutine on the view scope, and EventBus handlers react to later product, variation and
 * selection events by finishing scan tracking and navigating. navigationPending lets only the
 * first guarded product or variation navigation through until onDestroy resets it.
 * pendingSelection keeps a resolved variation until a selected-product event with the same product
 * id arrives, and onDestroy unregisters from the default EventBus.
 */
package productdetails

import app.analytics.Analytics2
import app.analytics.ScanTracker
import app.analytics.Screen2
import app.analytics.ScreenType
import app.auth3.MessageSink
import app.auth3.PeriodCallback
import app.auth3.RangeCallback
import app.barcode.BarcodeFormatNames
import app.barcode.Code
import app.combinations.VariationDetails
import app.core2.FeedbackEmailSender
import melmevel.events.ProductSelectionEvent
import melmevel.events.VariationSelectedEvent
import app.lookup.ProductResolver
import app.presenter.BasePresenter
import app.products.events.ProductUpdated
import syncresults.SelectedProductChangedEvent
import app.variation.events.VariationUpdatedEvent
import com.ecwid.android.data.orders.objects.Order
import com.ecwid.android.data.products.objects.Product
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.concurrent.atomic.AtomicBoolean

class ProductDetailsPresenter(
        private val orderRepository: ProductResolver,
        val screenTracker: ScanTracker,
        private val productNavigation: ProductNavigation,
        private val dispatchers: FeedbackEmailSender,
        private val recentProducts: MessageSink,
        private val cartUpdater: PeriodCallback,
        private val variationUpdater: RangeCallback,
        private val analytics: Analytics2
) : BasePresenter<FinderScannerView>() {
    /**
     * Set by loadSelection when a code resolves to a variation with a product; it is read and
     * cleared by onSelectedProductChanged.
     */
    private var pendingSelection: VariationDetails? = null
    /**
     * The first compareAndSet(false, true) wins and navigates; later guarded calls do nothing
     * until onDestroy sets it back to false.
     */
    val navigationPending = AtomicBoolean()

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        // Cleared so that, if this instance is used again, the next resolved code can navigate.
        navigationPending.set(false)
        super.onDestroy()
    }

    @Subscribe(sticky = true)
    fun onExistingProductSelected(event: ProductSelectionEvent) {
        // Only events with this key are handled and removed; sticky events with other keys stay in
        // the bus.
        if ("select_unknown_product" == event.key) {
            EventBus.getDefault().removeStickyEvent(event)
            // Only the first selected id is used; with no view, no current code or an empty
            // selection, cartUpdater is not called.
            view?.
                    currentCode()?.
                    let {
                        event.selectedIds.
                                firstOrNull()?.
                                let { productId -> cartUpdater.onSelected(productId, it.value) }
                    }
        }
    }

    @Subscribe(sticky = true)
    fun onExistingVariationSelected(event: VariationSelectedEvent) {
        // The event is only consumed here, so it is not delivered again on a later registration.
        EventBus.getDefault().removeStickyEvent(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onProductUpdated(event: ProductUpdated) {
        // Unlike the Product branch of loadSelection, this path does not check navigationPending.
        screenTracker.finish()
        val eventParams = arrayOf<Pair<String, Any?>>("screen_name" to Screen2.BARCODE_SCANNER.screenName)
        analytics.trackGlobalEvent("product_details_opened", *eventParams)
        productNavigation.navigator.openProduct(event.productId)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectedProductChanged(event: SelectedProductChangedEvent) {
        // Does nothing unless loadSelection stored a variation.
        val variation = pendingSelection ?: return
        // Events for other products leave pendingSelection in place for a later event.
        if (event.productId == variation.productId) {
            screenTracker.finish()
            productNavigation.navigator.openVariation(variation.variationId)
            pendingSelection = null
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVariationUpdated(event: VariationUpdatedEvent) {
        // Opens the variation only if no guarded product or variation navigation has happened yet.
        if (navigationPending.compareAndSet(false, true)) {
            screenTracker.finish()
            productNavigation.
                    navigator.
                    openVariation(event.variationId)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVariationsSelected(variation: VariationDetails) {
        // Without a chosen variation option the event is ignored.
        val option = variation.variation ?: return

        // Needs both a product and a code currently shown by the view; the range is set for that
        // code before cartUpdater.onStart gets the product id.
        variation.product?.let { product ->
            view?.
                    currentCode()?.
                    let { code ->
                        variationUpdater.onRangeSelected(product.productId, option.variationId, code.value)
                        cartUpdater.onStart(product.productId)
                    }
        }
    }

    /** Unknown code: opens product creation with the code filled in. */
    fun onCreateProductClicked(code: Code) {
        screenTracker.recordScan(code, ScreenType.PRODUCT_CREATING)
        productNavigation.navigator.createProduct(code.value)
    }

    /** Unknown code: picks an existing product to link it to (answered by onExistingProductSelected). */
    fun onLinkToProductClicked(code: Code) {
        screenTracker.recordScan(code, ScreenType.PRODUCT_LIST)
        productNavigation.navigator.selectProduct()
    }

    /** Unknown code: picks an order to ship with this code as tracking number. */
    fun onLinkToOrderClicked(code: Code) {
        screenTracker.recordScan(code, ScreenType.ORDER_LIST)
        productNavigation.navigator.selectOrder(code.value)
    }

    /** Unknown code: none of the options; the scan is only recorded. */
    fun onNoOptionClicked(code: Code) {
        screenTracker.recordScan(code, ScreenType.UNKNOWN)
    }

    fun loadSelection(code: Code?) {
        // Null or blank codes are ignored, so no lookup starts.
        code?.
                takeIf { it.value.isNotBlank() }?.
                let {
                    val inputType = BarcodeFormatNames.toCodeName(it.format)
                    // If viewScope is null, nothing is launched and the scan is dropped.
                    viewScope?.launch {
                        // The result type picks the route; any result that is not an Order,
                        // Product or VariationDetails goes to the view.
                        when (val result = orderRepository.resolve(it.value, inputType)) {
                            is Order -> {
                                recentProducts.showError(result.orderId)
                                // This branch does not check navigationPending.
                                screenTracker.recordScan(it, ScreenType.ORDER)
                                screenTracker.finish()
                                productNavigation.navigator.openOrder(result.orderId)
                            }

                            is Product -> {
                                // E.g. two scans resolving to products in quick succession: the
                                // first sets the flag and opens its product, and the second finds
                                // it true and does nothing.
                                if (navigationPending.compareAndSet(false, true)) {
                                    screenTracker.recordScan(it, ScreenType.PRODUCT)
                                    screenTracker.finish()
                                    val params = arrayOf<Pair<String, Any?>>("screen_name" to Screen2.BARCODE_SCANNER.screenName)
                                    analytics.trackGlobalEvent("product_details_opened", *params)
                                    productNavigation.navigator.openProduct(result.productId)
                                }
                            }

                            is VariationDetails -> {
                                val product = result.product
                                // A variation without a product is ignored.
                                if (product != null) {
                                    if (navigationPending.compareAndSet(false, true)) {
                                        // Navigation is deferred: the stored variation is opened
                                        // by onSelectedProductChanged once the matching product
                                        // event arrives, and screenTracker.finish() runs there.
                                        cartUpdater.onStart(product.productId)
                                        pendingSelection = result
                                        screenTracker.recordScan(it, ScreenType.VARIATION)
                                    }
                                }
                            }

                            else -> {
                                view?.showCode(it)
                            }
                        }
                    }
                }
    }
}
