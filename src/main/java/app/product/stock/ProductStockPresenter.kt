/*
 * Drives a product's stock editing screen: it reads the SKU, UPC, quantity, warning limit and
 * stock switch from the bound fragment and compares each with the loaded product. It sends only
 * the changed fields through ProductsModel.updateProduct, first asking for confirmation when a
 * negative stored quantity would be changed. Load, success and error results arrive as EventBus
 * events on the main thread and are ignored unless they match the fragment's product id. The
 * fragment, the product state and the pendingUpdate and conflict flags are shared by all of these
 * paths, and every view access is guarded because the fragment is dropped on detach.
 */
package app.product.stock

import app.auth3.Analytics
import app.analytics.AnalyticsEvent
import app.di10.AppResources
import app.config.FeatureFlags
import app.presenter.Bindable
import app.pricing.ScanViewAction
import app.pricing.UnitActionWrapper
import app.product.details.ProductDetailsRouter
import app.product.model.ProductDetails
import app.product.state.ProductDetailsState
import app.product.sync.ProductsModel
import app.products.events.ProductUpdated
import app.profile3.AccountSettingsManager
import app.strings.AppPlurals
import app.res.StringResources
import app.search.FeedbackEvent
import app.analytics6.LogSink as ScreenName
import app.ui.window.UiMessages
import keyboard.KeyboardUtils
import app.views.setVisible
import com.ecwid.android.component.ConfirmationDialogFragment
import com.ecwid.android.data.products.objects.Product
import com.ecwid.android.data.products.objects.ProductAttribute
import com.ecwid.android.data.products.objects.ProductAttributeEditedData
import com.ecwid.android.data.products.objects.ProductEditedData
import com.ecwid.android.products.model.events.updating.ProductUpdateError
import com.ecwid.android.ui.product.stock.ProductStockFragment
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z0_2
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import stock.StockAnalytics

class ProductStockPresenter(
    private val featureToggles: FeatureFlags,
    private val settings: AccountSettingsManager,
    private val productUpdater: ProductsModel,
    private val analytics: Analytics,
    internal val resourceProvider: ProductDetailsRouter,
    private val loadingTracker: StockAnalytics
) : Bindable<Any> {

    internal val screenName = ScreenName("Product Details / Stock")

    /**
     * Null before binding and after onDetached, so every method either returns early or uses safe
     * calls when it is null.
     */
    var stockFragment: ProductStockFragment? = null
    /**
     * onProductLoaded refreshes the product held here, and the submit, save and reload paths read
     * it as the baseline for detecting changes.
     */
    var productState: ProductDetailsState? = null
    /**
     * Cleared on a successful update; on a plan-restriction error it decides between reapplying
     * the Lightspeed lock and rebinding the stored product.
     */
    var pendingUpdate = false
    var conflict = false

    /**
     * Unregistering before the fragment is cleared stops further events from reaching this
     * presenter.
     */
    override fun onDetached() {
        EventBus.getDefault().unregister(this)
        stockFragment = null
    }

    /**
     * Runs before every save and reload, so an earlier SKU error message and the conflict flag do
     * not carry over into the next attempt.
     */
    internal fun resetEditor() {
        stockFragment?.updateSkuInfo(null)
        stockFragment?.focusSkuAndUpcInputs()
        conflict = false
    }

    internal fun showSkuConflict() {
        stockFragment?.updateSkuInfo(null)
        conflict = true
        stockFragment?.hideProgress()
    }

    /**
     * Visibility depends only on product.available. For example, with available false, preorders
     * on and no INVENTORY_TRACKING flag, the settings section and out-of-stock view are shown and
     * the switch container stays hidden.
     */
    internal fun updateViewState(product: Product) {
        val out_of_stock = !product.available

        val inventorySettingsEnabled = "INVENTORY_TRACKING" in settings.currentSettings.featureFlags
        stockFragment?.let {
            val preordersEnabled = featureToggles.preorders.get()

            setVisible(it.settingsSection, visible = out_of_stock)
            setVisible(it.outOfStockView, visible = out_of_stock && preordersEnabled)
            setVisible(it.switchContainer, visible = inventorySettingsEnabled && out_of_stock)

            KeyboardUtils.hideKeyboard(it)
            z0_2.a(it.requireActivity())

        }

        // On a Lightspeed channel the quantity field and stock switch are disabled and a notice is
        // shown; the same block is repeated in onProductLoaded and the plan-restriction branch.
        var isLigthspeedVariable = settings.currentSettings.isLightspeedChannel

        var enabled = !isLigthspeedVariable

        stockFragment?.let {


        if (isLigthspeedVariable) {
            it.warningContainer.setHelperText(
                StringResources.product_details_inventory_ligthspeed_notice
            )
        } else {

            it.warningContainer.setHelperText(null)
        }

            it.quantityEdit.setEnabledWidget(enabled)
            it.stockControlSwitch.setEnabled(enabled)

        }

    }

    /**
     * Needs both a loaded product and a bound fragment, otherwise it does nothing.
     */
    internal fun submitStockUpdate() {
        val product = productState?.product ?: return
        val fragment = stockFragment ?: return

        if (product.published) {
            analytics.trackGlobalEvent(AnalyticsEvent.CHANGE_DEMO.eventName)
        }

        // The SKU input is compared with product.description, and it becomes null when the input
        // is null or equal to that value.
        val sku = nullIfSame(fragment.sku, product.description)
        // If the product has no UPC attribute the baseline is "", so an empty input counts as
        // unchanged.
        val upc = nullIfSame(
            fragment.upc,
            findActiveVariant(
                product
            )?.value.orEmpty()
        )
        // An edited UPC is sent only when the product already has a UPC attribute to write it to;
        // otherwise files stays null and the code is not sent.
        val files = upc?.let { code ->
            findActiveVariant(product)?.let {
                listOf(ProductAttributeEditedData(it.attributeId, code, isUpc = true))
            }
        }
        // Used only to decide on the dialog; saveStock reads the quantity field again itself.
        val quantity = nullIfSame(fragment.quantity, product.quantity)
        // A negative stored quantity is read as preorders. For example, quantity -3 gives
        // preorderCount 3 for the plural title, and the dialog appears only when the quantity was
        // edited.
        val negativeStock = quantity != null && product.quantity < 0

        if (featureToggles.preorders.get() && negativeStock) {

            val preorderCount = Math.abs(product.quantity)
            val text = AppResources.resources.getPluralFormattedString(
                AppPlurals.out_of_stock_preorder_update_stock_warning_title_plurals,
                preorderCount.toInt(),
                "preordersCount"
            )

            val dialog = ConfirmationDialogFragment.Factory.newInstance(
                messageResId = StringResources.out_of_stock_preorder_update_stock_warning_description,
                title = text,
                positiveResId = StringResources.out_of_stock_preorder_update_stock_warning_update_button,
                negativeResId = StringResources.button_cancel
            )

            // Confirming runs the same reset and save as the no-dialog branch and reports the
            // popup as closed with true; dismissing reports false and saves nothing.
            dialog.confirmAction = ScanViewAction { // on confirm action
                resetEditor()
                saveStock(sku, files)
                loadingTracker.reportPopupClosed(StockAnalytics.ProductKind.PRODUCT, true)
            }
            dialog.dismissAction = UnitActionWrapper  {
                loadingTracker.reportPopupClosed(StockAnalytics.ProductKind.PRODUCT, false)
            }

            dialog.show(
                fragment.childFragmentManager,
                "confirmation_dialog_fragment"
            )
        } else { //no need to confirm update quantity dialog
            resetEditor()
            saveStock(sku, files)
        }
    }

    /**
     * Discards any edits by rebinding the fragment from the stored product.
     */
    internal fun reloadStockState() {
        resetEditor()
        val product = productState?.product ?: return

        stockFragment?.bindProduct(product, featureToggles.preorders.get())
    }

    /**
     * Collects every changed field into one ProductEditedData; the outcome arrives later as a
     * ProductUpdated or ProductUpdateError event.
     */
    private fun saveStock(
        sku: String?,
        files: List<ProductAttributeEditedData>?
    ) {
        val fragment = stockFragment ?: return
        val product = productState?.product ?: return

        val checked = fragment.stockControlSwitch.isChecked
        // null when the switch still matches the saved product
        val quantity = if (product.available == !checked) null else !checked
        var stockQuantity = fragment.quantity

        // Defaults to 0 when the field is null or empty; a non-numeric value makes toLong throw.
        var warningQuantity: Long? = 0L
        fragment.warningLimitEdit.value?.let {
            if (it.isNotEmpty()) {
                warningQuantity = it.toLong()
            }
        }

        // Turning on tracking with both the new and stored quantity at 0 raises both the quantity
        // and the warning limit to 1, so 0/0 is sent as 1/1.
        if (checked && quantity != null && stockQuantity == 0L && product.quantity == 0L) {
            stockQuantity = 1L
            warningQuantity = 1L
        }

        val changedQuantity = nullIfSame(stockQuantity, product.quantity)
        val changedWarningQuantity = nullIfSame(warningQuantity, product.maxQuantity)

        // When all five values are null nothing is sent and the progress indicator stays hidden.
        val changed = listOf(quantity, changedQuantity, changedWarningQuantity, sku, files)
            .any { it != null }
        if (!changed) {
            return
        }

        fragment.setProgressVisible(progress = true)

        val data = ProductEditedData(
            sku = sku,
            unlimitedQuantity = quantity,
            quantity = changedQuantity,
            warningLimit = changedWarningQuantity,
            attributes = files
        )
        // A non-null empty SKU means the user cleared a stored one; the error text is shown, but
        // the update is still sent.
        if (sku != null && sku.isEmpty()) {
            fragment.updateSkuInfo(StringResources.error_product_name_is_sku)
        }

        ProductsModel.updateProduct(product.productId, data)
    }

    /**
     * Ignores details for other products. The Lightspeed lock below is applied even when
     * details.product is null, and the product is stored only if productState exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    internal fun onProductLoaded(details: ProductDetails) {
        val fragment = stockFragment
        if (fragment == null || fragment.getProductId() != details.productId) {
            return
        }

        val product = details.product
        if (product != null) {
            productState?.product = product

            fragment.bindProduct(product, featureToggles.preorders.get())

            updateViewState(
                (product)
            )
        }


        var isLigthspeedVariable = settings.currentSettings.isLightspeedChannel
        var enabled = !isLigthspeedVariable

        stockFragment?.let {

            if (isLigthspeedVariable) {

                it.warningContainer.setHelperText(

                    StringResources.product_details_inventory_ligthspeed_notice


                )
            } else {

                it.warningContainer.setHelperText(null)
            }

            it.quantityEdit.setEnabledWidget(enabled)
            it.stockControlSwitch.setEnabled(enabled)

        }


    }

    /**
     * Uses productState's id rather than the event's id for the delayed post, then hides progress
     * and shows the confirm state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    internal fun onProductUpdated(event: ProductUpdated) {
        val fragment = stockFragment
        if (fragment == null || fragment.getProductId() != event.productId) {
            return
        }

        productState?.productId?.let {
            productUpdater.scheduleDelayedPost(it)
        }

        fragment.setProgressVisible(progress = false)
        fragment.applyCardState(FeedbackEvent.CONFIRM)



        pendingUpdate = false

    }

    /**
     * Progress is always hidden and the reject state shown before the error type is examined.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    internal fun onProductErrorUpdated(event: ProductUpdateError) {
        val productId = event.productId
        val fragment = stockFragment
        if (fragment == null || fragment.getProductId() != productId) {
            return
        }

        stockFragment?.setProgressVisible(progress = false)
        stockFragment?.applyCardState(FeedbackEvent.REJECT)

        when (event.errorType) {
            // showSkuConflict clears the SKU info first, and the already-exists message is set
            // right after it; nothing happens if the event's product has no SKU.
            ProductUpdateError.ErrorType.CONFLICT -> if (event.product.sku != null) {
                showSkuConflict()



                stockFragment?.updateSkuInfo(StringResources.error_api_product_sku_already_exists)
            }

            ProductUpdateError.ErrorType.MERCHANT_PLAN_RESTRICTION -> if (pendingUpdate) {

                var isLigthspeedVariable = settings.currentSettings.isLightspeedChannel
                var enabled = !isLigthspeedVariable

                stockFragment?.let {
                    if (isLigthspeedVariable) {

                        it.warningContainer.setHelperText(
                            StringResources.product_details_inventory_ligthspeed_notice

                        )
                    } else {

                        it.warningContainer.setHelperText(null)
                    }

                    it.quantityEdit.setEnabledWidget(enabled)
                    it.stockControlSwitch.setEnabled(enabled)
                }



            } else {
                //reset state to initial
                val currentFragment = stockFragment ?: return
                // Returning here leaves the whole handler, not only this branch.
                val product = productState?.product ?: return
                currentFragment.bindProduct(
                    product,
                    featureToggles.preorders.get()
                )
                updateViewState(
                    (product)
                )
            }

            else -> {
                // Any other error type shows the network message and then reloads, which discards
                // the user's edits.
                if (stockFragment != null) {
                    UiMessages.showMessage(StringResources.error_network_absent)
                }
                reloadStockState()
            }
        }
    }

    companion object {

        /**
         * Returns the first attribute flagged isUpc, or null when none is flagged.
         */
        private fun findActiveVariant(product: Product): ProductAttribute? {
            for (variant in product.attributes) {
                if (variant.isUpc) {
                    return variant
                }
            }
            return null
        }

        // Returns null when the value is missing or equal to the original one
        private fun <T> nullIfSame(
            x: T?,
            y: Any?
        ): T? {
            // Comparison uses equals. For example, (6, 5) returns 6, while (5, 5) and (null,
            // anything) return null.
            return if (x == null || y == x) null else x
        }
    }
}
