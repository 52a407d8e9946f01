/*
 * Drives the price screen of one product: it copies the product held in pricingState into the
 * views of pricingFragment, gathers edited prices and subscription choices into ProductEditedData,
 * and sends them to ProductsModel. Results come back as EventBus events on the main thread,
 * filtered by product id. A load or a successful update replaces the stored product and redraws.
 * An update error resets the card and either flags the price field or shows a message. Nothing is
 * drawn until both pricingFragment and pricingState are set, because refreshViews returns early
 * without either, and onDetach drops the fragment.
 */
package app.pricing2

import android.view.View
import keyboard.hideKeyboard
import com.ecwid.android.data.products.objects.Product
import com.ecwid.android.data.products.objects.ProductEditedData
import com.ecwid.android.products.model.events.updating.ProductUpdateError
import com.ecwid.android.ui.product.pricing.ProductPricingFragment
import com.ecwid.android.upgrade.UpgradeDialogHelper
import com.ecwid.android.upgrade.UpgradeDialogInfo
import com.ecwid.android.utils.NonFatalExceptionsManager
import com.google.android.gms.internal.measurement.y6_2
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z0_2
import app.analytics.Analytics2
import app.search.FeedbackEvent
import app.ui.window.UiMessages
import hg.StringResources
import app.product.details.ProductDetailsRouter
import app.di10.AppEcwidModule
import app.di10.FeatureFlags
import app.product.sync.ProductsModel
import app.product.model.PriceRangeFormatter
import app.product.model.ProductDetails
import app.product.model.RecurringChargeSettings
import app.product.model.RecurringInterval
import app.product.model.SubscriptionSettings
import org.greenrobot.eventbus.ThreadMode
import org.koin.core.context.GlobalContext
import stock.StockAnalytics
import app.pricing.StockState
import app.pricing.ProductPriceUtils
import app.analytics6.Logger
import app.products.events.ProductUpdated
import app.core2.PlanManager
import app.core2.toDoubleOrZero
import app.product.state.ProductDetailsState
import binding.Bindable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.views.setVisible
import app.profile3.AccountSettingsManager
import app.profile3.RecurringSubscriptionsRequest
import app.profile3.RecurringSubscriptionsEnabler
import app.profile3.SettingsUpdatedHandler

class ProductPricingPresenter : Bindable<Any> {

    /**
     * ProductsModel receives the saves made through updateProduct, keyed by the stored product's
     * id.
     */
    internal val productRepository = ProductsModel

    private val productFlags = AccountSettingsManager
    private val analyticsTracker = ProductDetailsRouter()
    /**
     * Both are looked up from the Koin global context while the presenter is built, so Koin must
     * already be started at that point.
     */
    private val accountFeatures: FeatureFlags = GlobalContext.get().get()
    private val analyticsEvents: StockAnalytics = GlobalContext.get().get()
    internal val screenLogger = Logger("Product Details / Price")

    @JvmField
    var pricingFragment: ProductPricingFragment? = null
    /**
     * Holds the loaded product and the edited values; incoming events are matched against its
     * productId.
     */
    internal var pricingState: ProductDetailsState? = null
    /**
     * Set to true by reset and cleared by dismissInput, which savePrice also calls.
     */
    internal var resetPending = false

    /**
     * Unregistering comes first, so no handler below runs once the fragment reference is gone.
     */
    override fun onDetach() {
        EventBus.getDefault().unregister(this)
        pricingFragment = null
    }

    /**
     * Replaces the stored product with a freshly loaded one and redraws with animated = true,
     * which also rewrites the price cell; events for another product id, or without a product, are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    internal fun onProductLoaded(event: ProductDetails) {
        if (event.productId != pricingState?.productId) {
            return
        }

        val product = event.product ?: return
        pricingState?.product = product
        refreshViews(animated = true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    internal fun onProductUpdateError(event: ProductUpdateError) {
        // Returns before anything else when no fragment is attached, so an error arriving after
        // onDetach is dropped.
        val fragment = pricingFragment ?: return

        if (event.productId != pricingState?.productId) {
            return
        }

        // On every error type the card is first cleared, the subscription buttons disabled by
        // updateSubscription come back, and the card shows the rejected feedback.
        fragment.clearCardWidget()
        fragment.setSubscriptionButtonsEnabled(true)
        fragment.setTaxInclusiveHint(productFlags.currentSettings.taxSettings.taxInclusive)
        fragment.bindCardState(FeedbackEvent.REJECT)

        when (event.errorType) {
            // A conflict checks the price sent back with the event against the bulk prices of the
            // stored product. Example: price 10 with bulk prices 8 and 12 is not above the maximum
            // 12, so the price field gets the error and focus and the card reopens; price 15
            // leaves the screen as it is.
            ProductUpdateError.ErrorType.CONFLICT -> {
                val newPrice = event.product.price
                val isOutsideRange = isPriceOutOfBulkRange(newPrice, pricingState?.product)
                if (!isOutsideRange) {
                    pricingFragment?.apply {
                        taxSection.setErrorText(StringResources.error_api_product_wholesale_prices_too_big)
                        priceCell.requestFocus()
                    }

                    pricingFragment?.loadCardContent()
                }
            }

            // A plan restriction only redraws from the stored product and shows no message.
            ProductUpdateError.ErrorType.MERCHANT_PLAN_RESTRICTION -> {
                refreshViews(animated = true)
            }

            else -> {
                UiMessages.showMessage(StringResources.error_network_absent)
                refreshViews(animated = true)
                NonFatalExceptionsManager.recordNonFatal(event.throwable)
            }
        }
    }

    /**
     * sticky = true makes EventBus deliver the last posted ProductUpdated right at registration,
     * so an update that finished before registering still arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    internal fun onProductUpdated(event: ProductUpdated) {
        if (event.productId != pricingState?.productId) {
            return
        }

        // A compare-to price going from above zero to null counts as removed, and the redraw then
        // runs with animated = false, which leaves the price cell value untouched. Example:
        // listPrice 20.0 before and null after gives removingListPrice true.
        val originalListPrice = pricingState?.product?.listPrice ?: 0.0
        val newListPrice = event.product.listPrice
        val removingListPrice = newListPrice == null && originalListPrice > 0.0
        // The stored product is replaced before refreshViews reads it, so the redraw shows the
        // saved values.
        pricingState?.product = event.product
        pricingFragment?.bindCardState(FeedbackEvent.CONFIRM)
        pricingFragment?.setTaxInclusiveHint(productFlags.currentSettings.taxSettings.taxInclusive)
        pricingFragment?.setSubscriptionButtonsEnabled(true)
        pricingFragment?.clearCardWidget()
        refreshViews(animated = !removingListPrice)
    }

    /** The upgrade dialog of the compare-to price, a feature of paid plans. */
    fun openCompareToPriceUpgradeDialog() = CompareToPriceUpgradeAction(this).invoke()

    /** Editing starts: the card shows its editor. */
    fun openEditMode() {
        pricingFragment?.loadCardContent()
    }

    /**
     * Closes the card editor and the keyboard and clears resetPending; savePrice and
     * PricingModalAction call it before going on.
     */
    fun dismissInput() {
        pricingFragment?.setTaxInclusiveHint(productFlags.currentSettings.taxSettings.taxInclusive)
        pricingFragment?.apply {
            cardWidget.hideEditor()
            hideKeyboard()
            z0_2.a(requireActivity())
        }

        resetPending = false
    }

    /**
     * True when any of the four edited fields is set, or when isCostPriceEnabled holds even with
     * no edits. With no pricingState the run block yields null, which is not == true, so only the
     * cost price check decides.
     */
    fun hasPriceOverrides(product: Product): Boolean = pricingState?.run {
        editedPrice != null || editedCompareToPrice != null || editedLowestPrice != null || editedCostPrice != null
    } == true || isCostPriceEnabled(product)

    fun updateSubscription(enabled: Boolean) {
        // Without the isFbAndInstagram flag the change is never sent; the recurring subscriptions
        // upgrade dialog opens instead.
        if (!FeatureFlags.isFbAndInstagram) {
            pricingFragment?.let { fragment ->
                UpgradeDialogHelper.showUpgradeDialog(fragment.requireActivity(), UpgradeDialogInfo.RecurringSubscriptions)
            }

            return
        }

        // The buttons stay disabled until onProductUpdated or onProductUpdateError turns them back
        // on.
        pricingFragment?.setSubscriptionButtonsEnabled(false)

        if (enabled) {
            // Turn on recurring subscriptions for the store if they are still off
            val recurringSubscriptionsEnabled =
                AccountSettingsManager.currentSettings.settings.recurringSubscriptionsSettings.showRecurringSubscriptionsInControlPanel
            // The store-wide switch is loaded and changed asynchronously through the repository;
            // the product update below is sent without waiting for it.
            if (!recurringSubscriptionsEnabled) {
                val enabler = AccountSettingsManager.repository
                enabler.loadProfileAsync(
                    RecurringSubscriptionsRequest(enabler),
                    RecurringSubscriptionsEnabler(),
                    SettingsUpdatedHandler(),
                    AccountSettingsManager.updateErrorHandler
                )
            }
        }

        val product = pricingState?.product
        // The product counts as configured when subscriptionAllowed, oneTimePurchaseAllowed or any
        // recurring charge setting is present; with no product it counts as unconfigured.
        val hasSubscriptionSettings = if (product != null) {
            !(product.stockData.subscriptionAllowed == null && product.stockData.oneTimePurchaseAllowed == null &&
                    product.stockData.recurringChargeSettings.isEmpty())
        } else {
            false
        }

        // A configured product only gets the new subscriptionAllowed value; an unconfigured one
        // also gets defaults of one-time purchase allowed and a single charge every one month.
        val subscriptionSettings = if (hasSubscriptionSettings) {
            SubscriptionSettings(subscriptionAllowed = enabled)
        } else {
            SubscriptionSettings(
                subscriptionAllowed = enabled,
                oneTimePurchaseAllowed = true,
                recurringChargeSettings = listOf(
                    RecurringChargeSettings(
                        RecurringInterval.MonthInterval,
                        recurringIntervalCount = 1L
                    )
                )
            )
        }

        updateProduct(ProductEditedData(subscriptionSettings = subscriptionSettings))
    }

    /**
     * Marks a reset as pending and reloads the card content; dismissInput clears the mark again.
     */
    fun reset() {
        resetPending = true
        pricingFragment?.loadCardContent()
    }

    /**
     * The card widget is reset and the editor closed before anything is checked, so even a save
     * that sends nothing leaves the editor closed.
     */
    fun savePrice() {
        pricingFragment?.resetCardWidget()
        dismissInput()

        val product = pricingState?.product ?: return
        // With no edits and cost price not enabled, nothing is sent and the card is only cleared.
        if (!hasPriceOverrides(product)) {
            pricingFragment?.clearCardWidget()
            return
        }

        val newPrice = pricingState?.editedPrice
        // The edited lowest price is sent only while isCostPriceEnabled holds; otherwise null goes
        // in its place.
        val newLowestPrice = if (isCostPriceEnabled(product)) pricingState?.editedLowestPrice else null
        // A price that is not above the highest bulk price is rejected here with the same error as
        // a server conflict and never reaches ProductsModel; a null price or a product without
        // bulk items passes.
        if (!isPriceOutOfBulkRange(newPrice, product)) {
            pricingFragment?.apply {
                bindCardState(FeedbackEvent.REJECT)
                clearCardWidget()
                setSubscriptionButtonsEnabled(true)
                setTaxInclusiveHint(productFlags.currentSettings.taxSettings.taxInclusive)
            }

            pricingFragment?.apply {
                taxSection.setErrorText(StringResources.error_api_product_wholesale_prices_too_big)
                priceCell.requestFocus()
            }

            pricingFragment?.loadCardContent()
            return
        }

        val productEdited = ProductEditedData(
            price = newPrice,
            compareToPrice = pricingState?.editedCompareToPrice,
            lowestPrice = newLowestPrice,
            costPrice = pricingState?.editedCostPrice
        )

        updateProduct(productEdited)

        // These analytics events depend only on which fields were sent, not on the outcome of the
        // update.
        if (productEdited.lowestPrice != null) {
            Analytics2.logEvent("lowest_price_changed", "source" to StockAnalytics.ProductKind.PRODUCT.value)
        }

        if (productEdited.costPrice != null) {
            Analytics2.logEvent("cost_price_added", "source" to StockAnalytics.ProductKind.PRODUCT.value)
        }
    }

    /**
     * True only on an external platform account, and there only when the product has no sale price
     * or y6_2.d holds for the edited lowest price and the sale price.
     */
    fun isCostPriceEnabled(product: Product): Boolean {
        val newDiscountPrice = product.salePrice
        val currentDiscountPrice = pricingState?.editedLowestPrice

        val isDiscountPriceEqual = newDiscountPrice == null || y6_2.d(currentDiscountPrice, newDiscountPrice)
        return isDiscountPriceEqual && accountFeatures.isExternalPlatform
    }

    /**
     * Sends nothing when no product is stored; otherwise the card widget is reset before the
     * request goes out under the stored product's id.
     */
    fun updateProduct(productEdited: ProductEditedData) {
        val product = pricingState?.product ?: return
        pricingFragment?.resetCardWidget()
        productRepository.updateProduct(product.productId, productEdited)
    }

    /**
     * Redraws every pricing view from pricingState and the account settings, returning without
     * drawing when the fragment, the state or its product is missing; edited values take
     * precedence over stored ones.
     */
    fun refreshViews(animated: Boolean) {
        val fragment = pricingFragment ?: return
        val state = pricingState ?: return

        val isNotTrial = !PlanManager.isTrialPlan()
        val isExternalPlatform = accountFeatures.isExternalPlatform
        val isTaxIncludedInPrice = productFlags.currentSettings.taxSettings.taxInclusive
        val isCostPricePlan = accountFeatures.hasCostPrice
        val product = state.product ?: return
        val featureFlags = FeatureFlags
        val subscriptionsAvailable = FeatureFlags.recurringSubscription.get()
        // Subscription mode needs both the isFbAndInstagram flag and subscriptionAllowed true on
        // the product; a null setting counts as off.
        val isSubscriptionEnabled = if (featureFlags.isFbAndInstagram) product.stockData.subscriptionAllowed ?: false else false

        val priceCellTitle = if (isSubscriptionEnabled) {
            fragment.stringResources.getString(StringResources.product_pricing_subscription_price)
        } else {
            fragment.stringResources.getString(StringResources.product_price)
        }

        fragment.priceCell.title = priceCellTitle
        fragment.setTaxInclusiveHint(isTaxInclusive = isTaxIncludedInPrice)
        // The billing period text comes from the first recurring charge setting only; with none,
        // or with no label for its resolved state, the cell gets null.
        val selectedBillingPeriodText = product.stockData.recurringChargeSettings.firstOrNull()?.let { chargeSettings ->
            ProductPriceUtils.billingPeriodLabels[StockState.StockStateResolver.of(chargeSettings)]?.let { ProductPriceUtils.getResources().getString(it) }
        }
        fragment.billingPeriodCell.setValueText(selectedBillingPeriodText, null)
        fragment.billingPeriodCell.setVisible(isSubscriptionEnabled)
        // The price cell is rewritten only on animated redraws, using the edited price or else the
        // product price; a non-animated redraw keeps what the cell already shows.
        if (animated) {
            fragment.priceCell.value = state.editedPrice ?: product.price
        }

        val oneTimePurchaseAllowed = product.stockData.oneTimePurchaseAllowed ?: false
        fragment.oneTimePurchaseSwitch.setCheckedSilently(oneTimePurchaseAllowed)
        fragment.oneTimePurchaseSwitch.setVisible(isSubscriptionEnabled)

        // Falls back from the edited value to the product's listPrice, then to 0.0.
        val compareToPrice = state.editedCompareToPrice ?: state.product?.listPrice ?: 0.0
        fragment.comparePriceCell.value = compareToPrice
        fragment.comparePriceCell.setInputEnabled(isNotTrial)
        // The y6_2.e check on the shown compare-to price picks between the two helper texts.
        val subscriptionHint = if (y6_2.e(compareToPrice)) fragment.comparePriceWithPriceText else fragment.emptyComparePriceInfo
        fragment.compareToPriceSection.setHelperText(subscriptionHint)
        // The lowest price section appears only on an external platform account, the same
        // condition isCostPriceEnabled requires.
        fragment.lowestPriceSection.setVisibility(if (isExternalPlatform) View.VISIBLE else View.GONE)

        val lowestPrice = state.editedLowestPrice ?: state.product?.salePrice.toDoubleOrZero()
        fragment.lowestPriceCell.value = lowestPrice

        // The items in mediaItems serve as the bulk prices, as in isPriceOutOfBulkRange. With
        // none, the section has no title and only the add button shows; with some, the summary
        // cell shows instead.
        val wholesalePrices = product.mediaItems
        val hasStructuredPrices = wholesalePrices.isNotEmpty()
        val bulkSectionTitleText = if (hasStructuredPrices) fragment.stringResources.getString(StringResources.product_pricing_bulk_pricing) else null

        fragment.bulkPricesSection.setTitle(bulkSectionTitleText)
        fragment.bulkPricesButton.setVisible(!hasStructuredPrices)
        fragment.bulkPricesCell.setVisible(hasStructuredPrices)
        val priceRangeText = PriceRangeFormatter.format(product.price, wholesalePrices)
        val formattedPrice = ProductPriceUtils.formatProductPrice(product, false)
        fragment.bulkPricesCell.setTitleText(priceRangeText, formattedPrice)
        val subscriptionInfoResId = if (isSubscriptionEnabled) StringResources.product_pricing_subscription_disable_info else StringResources.product_pricing_subscription_enable_info
        fragment.subscriptionSection.setHelperText(subscriptionInfoResId)

        // While subscriptions are available exactly one of the enable and disable buttons is
        // visible, following isSubscriptionEnabled; otherwise the section and both buttons are
        // hidden.
        fragment.subscriptionSection.setVisible(subscriptionsAvailable)
        fragment.enableSubscriptionButton.setVisible(subscriptionsAvailable && !isSubscriptionEnabled)
        fragment.disableSubscriptionButton.setVisible(subscriptionsAvailable && isSubscriptionEnabled)
        fragment.costPriceSection?.setVisible(isCostPricePlan)

        val costPriceHint = ProductPriceUtils.formatCostPriceNote(product.price, product.wholesalePrice)
        fragment.costPriceSection?.setHelperText(costPriceHint)
        fragment.costPriceCell?.value = product.wholesalePrice.toDoubleOrZero()
    }

    internal companion object {

        fun isPriceOutOfBulkRange(price: Double?, product: Product?): Boolean {
            val maxBulkPrice =  product?.mediaItems?.map { it.price.toDoubleOrZero() }?.maxOrNull()

            return price == null || maxBulkPrice == null || price > maxBulkPrice
        }
    }
}
