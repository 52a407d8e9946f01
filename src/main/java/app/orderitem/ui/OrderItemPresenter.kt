/*
 * Drives the order item editor screen: main-thread EventBus handlers accept item-state and
 * option-change events only when the item id matches the fragment's argumentOrderItemId, store the
 * state in currentItem, and rebind the fragment's quantity limit, product, price and option views.
 * User actions either edit currentItem directly (updatePrice) or hand a new option to OrdersModel
 * (selectOptionValue). submitItem checks the custom name, the required options and the quantity,
 * then posts an add or update request and clears the session. Every UI call is guarded by the
 * nullable fragment, and unbind unregisters the presenter from the default EventBus.
 */
package app.orderitem.ui

import android.widget.FrameLayout
import app.analytics6.LogSink
import app.auth3.FeatureFlags
import cache.CacheRegistry
import app.core2.NumberUtils
import app.di10.AppResources
import app.orders.mapping.OptionSelection
import app.orders.mapping.OrderItem
import app.orders.mapping.OrderItemState
import app.orders.mapping.OrderLabel
import app.orders4.OrdersModel
import app.orderevents.OrderItemDeletionErrorEvent
import orderevents.OrderStatusChangedEvent
import app.pricing3.ProductPricing
import app.product.model.ProductOptionType
import app.profile.events.AccountSettingsUpdated
import app.perf.TimedTrace
import app.search.FeedbackEvent
import app.ui.window.UiMessages
import app.views.ViewUtils
import com.ecwid.android.data.products.objects.ProductOption
import com.ecwid.android.data.products.objects.ProductOptionValue
import com.ecwid.android.features.order.pelnero.orderitem.view.OrderItemFragment
import com.ecwid.android.ui.order.orderitem.view.OrderItemOptionView
import org.greenrobot.eventbus.ThreadMode
import org.koin.core.context.GlobalContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import binding.Bindable
import injection.KoinExtensions
import resources.StringResources
import search.requestFocusAndShow
import pelnero.OrderItemAddRequest
import pelnero.OrderItemUpdateRequest

class OrderItemPresenter(internal val featureFlags: FeatureFlags) : Bindable<Any> {
    @JvmField var fragment: OrderItemFragment? = null
    @JvmField val optionUpdater = OrdersModel
    internal val screenTracker = LogSink("Order Details / Item Details")
    /**
     * Working copy of the edited item. The event handlers replace it, and updatePrice and
     * withTaxes update it. submitItem builds its request from it.
     */
    @JvmField var currentItem: OrderItemState? = null
    var saving: Boolean = false
    @JvmField val router = SessionInitializer()
    @JvmField val trace: TimedTrace = KoinExtensions.rootScope(GlobalContext).get()

    override fun unbind() {
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLastOrderItemDeletionError(event: OrderItemDeletionErrorEvent) {
        fragment?.card?.setProgressVisibility(false)
        if (fragment != null) {
            UiMessages.showMessage(StringResources.order_items_last_item_removing_error)
        }
        fragment?.bindCard(FeedbackEvent.REJECT)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOrderItem(event: OrderItemState) {
        // An item without an id counts as 0, so it matches a fragment whose argument id is also 0.
        val currentOrderItemId = event.item.id ?: 0L
        val currentFragment = fragment

        // With no fragment, both sides can be 0, so currentItem is still stored before the null
        // return below.
        if ((currentFragment?.argumentOrderItemId ?: 0L) != currentOrderItemId) return
        currentItem = event
        val widget = currentFragment
            ?: return
        widget.setMaxQuantity(
            ProductPricing.getAvailableQuantity(event, widget.argumentIsCreationMode, featureFlags.isPreordersEnabled)
        )

        val orderItem = event.item
        widget.bindProduct(orderItem)
        widget.bindPrice(orderItem)

        val product = event.product
        // A product id of 0 marks a custom item.
        if (product.productId == 0L) {
            // Custom item: show the name and custom price inputs instead of the product price
            widget.clearProductClick()
            // Read before the inputs are made visible, so focus and the keyboard are requested
            // only the first time the custom price input appears.
            val priceWasVisible = ViewUtils.isVisible(widget.customItemPrice)
            // 0 is View.VISIBLE.
            ViewUtils.setVisibility(0, widget.customItemName)
            ViewUtils.setVisibility(0, widget.customItemPrice)
            ViewUtils.hide(widget.price)
            if (!priceWasVisible) {
                widget.customItemPrice.editTextField.requestFocusAndShow()
            }
        }
        widget.renderOptions(product.options, orderItem.selectedOptions.options)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOrderItemOptionSet(event: OrderStatusChangedEvent) {
        val currentFragment = fragment
        if (currentFragment == null || (event.state.item.id ?: 0L) != currentFragment.argumentOrderItemId) {
            return
        }

        val currentOrderItem = event.state
        currentItem = currentOrderItem
        val changedOptionName = event.selection.name
        // The changed option name must be present among the selected options and, below, the
        // product options, because first throws when nothing matches.
        val selectedOption = currentOrderItem.item.selectedOptions.options.first {
            it.name == changedOptionName
        }

        currentOrderItem.product.options.first { it.name == changedOptionName }
            .let { productOption ->
                currentFragment.setMaxQuantity(
                    ProductPricing.getAvailableQuantity(
                        currentOrderItem,
                        currentFragment.argumentIsCreationMode == true,
                        featureFlags.isPreordersEnabled
                    )
                )

                val orderItem = currentOrderItem.item
                currentFragment.bindProduct(orderItem)
                // Only the view of the changed option is rebound. The other option views keep
                // their state.
                val view = currentFragment.optionViews[selectedOption.name]
                view?.bindOption(
                    productOption,
                    selectedOption
                )

                currentFragment.bindPrice(orderItem)
                // The recomputed exceedsStock is stored only in currentItem. It is not rebound to
                // the fragment.
                val withTaxes = withTaxes(orderItem)
                withTaxes?.let { currentItem = currentItem?.copy(item = it) }
            }
    }

    /**
     * Because the subscription is sticky, the last settings event already posted is delivered on
     * registration, so the tax notice appears even when the settings arrived earlier.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onProfileUpdated(event: AccountSettingsUpdated) {
        // A null helper text clears the notice for tax-exclusive prices.
        val taxWarning = if (event.accountSettings.taxSettings.taxInclusive) {
            AppResources.context.getString(StringResources.orderEditorV2_taxInclusivePrice_notice)
        } else null
        fragment?.let {
            it.price.setHelperText(taxWarning)
            it.customItemPrice.setHelperText(taxWarning)
        }
    }

    /**
     * Undoes startSaving. It clears the flag, hides the editor, clears the name error and the
     * keyboard, and re-enables the product click if allowed.
     */
    fun reset() {
        saving = false
        fragment?.let {
            it.card?.hideEditor()
            it.customItemName?.setError(null)
            it.hideKeyboard()
        }
        updateEditorState(true)
    }

    fun onBack() {
        screenTracker.finish()
        val currentFragment = fragment ?: return
        // When editing an existing item with the editor open, going back tries to save instead. If
        // validation fails, the session is kept and the screen stays open.
        if (!currentFragment.argumentIsCreationMode && currentFragment.card?.isEditorVisible == true) {
            submitItem()
            return
        }
        SessionInitializer.clearSession()
    }

    fun selectOptionValue(
        type: ProductOption,
        text: ProductOptionValue,
        required: Boolean
    ) {
        // Does nothing until an item has been received. currentItem itself is not changed here.
        // The required flag becomes isSelected.
        currentItem?.let {
            optionUpdater.attachToOrder(
                it,
                OrderLabel(
                    name = type.name,
                    type = type.type,
                    selection = OptionSelection(
                        value = text.text,
                        priceModifier = text.priceModifier,
                        priceModifierType = text.priceModifierType
                    ),
                    isSelected = required
                )
            )
        }
    }

    fun updatePrice(value: Double?) {
        val currentOrderItem = currentItem ?: return
        // A null price is stored as is, and the fragment is updated with the same value.
        currentItem = currentOrderItem.copy(
            item = currentOrderItem.item.copy(
                price = value
            )
        )
        fragment?.updatePrice(value)
    }

    /**
     * Marks saving, shows the editor and disables the product click.
     */
    fun startSaving() {
        saving = true
        fragment?.card?.showEditor()
        updateEditorState(false)
    }

    fun submitItem() {
        val creationMode = fragment?.argumentIsCreationMode ?: false
        val orderItemState = currentItem ?: return
        val initialItem = orderItemState.item

        // A null or blank name falls back to the localized custom_item text. For example, "  "
        // becomes that default.
        val fixedCustomItemName = initialItem.customItemName?.takeIf { !it.isBlank() }
            ?: AppResources.context.getString(StringResources.custom_item)

        val fixedItem = initialItem.copy(customItemName = fixedCustomItemName)

        // A null product id counts as 0. Any real product skips the name check, which applies only
        // to custom items.
        val skipProductSelectionValidation = (fixedItem.productId ?: 0) != 0L
        if (!(skipProductSelectionValidation || !fixedItem.customItemName.isNullOrEmpty())) {
            fragment?.customItemName?.setError(StringResources.error_custom_item_name_is_empty)
            return
        }

        val incompleteOptions = fixedItem.selectedOptions.options
        // Counts as missing any required option that is not single-selection and not FILES, and
        // whose selected entry is absent or has an empty value. For example, a required text
        // option with value "" is missing.
        val missingOptions = orderItemState.product.options.filter {
            it.required && !it.type.singleSelection() && it.type != ProductOptionType.FILES
        }.filter { option ->
            incompleteOptions.firstOrNull { it.name == option.name }?.value.isNullOrEmpty()
        }
        if (missingOptions.any()) {
            // Each missing option gets an error on its date or text widget, and the view scrolls
            // to that widget's bottom. With several missing options, the last scroll wins.
            missingOptions.forEach { option ->
                fragment?.let { fragment ->
                    val name = option.name
                    val widget: FrameLayout? = if (fragment.dateWidgets.keys.contains(name)) {
                        fragment.dateWidgets[name]?.also {
                            it.setError(StringResources.order_item_option_not_specified)
                        }
                    } else if (fragment.textWidgets.keys.contains(name)) {
                        fragment.textWidgets[name]?.also {
                            it.setError(StringResources.order_item_option_not_specified)
                        }
                    } else {
                        null
                    }

                    widget?.bottom?.let {
                        fragment.card?.scrollView?.scrollTo(0, it)
                    }
                }
            }

            return
        }

        // A quantity that toLongOrZero turns into 0 or less is rejected with an error on the
        // quantity field.
        val quantityValid = NumberUtils.toLongOrZero(fixedItem.quantity) > 0

        if (!quantityValid) {
            fragment?.quantity?.setError(StringResources.order_item_option_quantity_should_be_greater_than_zero)
        }
        if (!quantityValid) return

        // A new item posts an add request. An existing item posts an update paired with the
        // original item cached under the fragment's resultKey. Without a key or a cached item,
        // nothing is posted and the session stays open.
        if (creationMode) {
            reset()
            EventBus.getDefault().post(OrderItemAddRequest(fixedItem))
            SessionInitializer.clearSession()
        } else {
            val currentFragment = fragment
            val cacheKey = currentFragment?.resultKey

            if (cacheKey != null) {
                CacheRegistry.obtain(cacheKey).orderItem?.let {
                    reset()
                    EventBus.getDefault().post(OrderItemUpdateRequest(fixedItem, it))
                    SessionInitializer.clearSession()
                }
            }
        }

        // CONFIRM is bound after every successful validation, including when no update was posted.
        fragment?.bindCard(FeedbackEvent.CONFIRM)
    }

    fun updateEditorState(setPending: Boolean) {
        val product = currentItem?.product
        // No current item counts as not custom.
        val emptyCustomItem = currentItem?.let { it.item.productId == 0L } ?: false

        // The product click is enabled only when requested, a product is loaded and the item is
        // not a custom one.
        if (setPending && product != null && !emptyCustomItem) {
            fragment?.setProductClick()
        } else {
            fragment?.clearProductClick()
        }
    }

    /**
     * Recomputes only exceedsStock. It returns null when no product is loaded or preorders are
     * disabled. A variant matched from product.reviews overrides the product's quantity and
     * availability. For example, a variant with quantity 3 that is not unlimited, with quantity 5
     * ordered, gives exceedsStock = true.
     */
    fun withTaxes(currentItem: OrderItem): OrderItem? {
        val productItem = this.currentItem?.product
        if (productItem != null && featureFlags.isPreordersEnabled) {
            val variant = ProductPricing.findMatchingVariant(
                productItem.reviews,
                currentItem.selectedOptions.options
            )
            val availableQuantity = variant?.quantity ?: productItem.quantity
            val available = variant?.unlimited ?: productItem.available
            return currentItem.copy(
                exceedsStock = currentItem.quantity?.let { !available && it > availableQuantity } ?: false
            )
        }
        return null
    }
}
