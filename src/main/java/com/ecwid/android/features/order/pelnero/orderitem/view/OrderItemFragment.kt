/*
 * Runs the screen that edits an existing order item or builds a new one. The layout is inflated
 * into an OrderItemBinding, bindViews copies its widgets into properties, and every widget event
 * goes to the OrderItemPresenter. The presenter calls back into bindProduct, bindPrice,
 * renderOptions and setMaxQuantity to fill the screen. In edit mode a cache entry named by
 * resultKey carries the item across the screen's life: onCreate clears it on a fresh start, and
 * onStart either reuses it or loads the product. The presenter holds the fragment from onStart
 * until onStop calls unbind, and it keeps the current item so a restart re-renders without loading
 * again.
 */
package com.ecwid.android.features.order.pelnero.orderitem.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import arguments.BooleanArgument
import arguments.LongArgument
import cache.CacheRegistry
import com.ecwid.android.data.products.objects.ProductOption
import com.ecwid.android.general.base.views.CardWidget
import com.ecwid.android.ui.skeleton.fragment.BaseViewBindingFragmentTemplate
import com.ecwid.android.uikit.widgets.HorizontalSpace
import com.ecwid.android.uikit.widgets.dropdown.DropdownWidget
import com.ecwid.android.uikit.widgets.editwidgets.DecimalEditTextWidget
import com.ecwid.android.uikit.widgets.editwidgets.EditTextWidget
import com.ecwid.android.uikit.widgets.editwidgets.EditWidget
import com.ecwid.android.uikit.widgets.editwidgets.LongEditTextWidget
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z0_2
import com.google.android.material.button.MaterialButton
import app.core2.subscribeAsync
import app.outofstock.OutOfStockClickListener
import app.orderitem.ui.SessionInitializer
import databinding.OrderItemBinding
import di.KoinScopeResolver as ScopeProvider
import app.events.EventHub
import app.format.FormatterRegistry
import io.sentry.hints.o_2
import keyboard.KeyboardUtils
import localization.R as LocalizationR
import app.orders.mapping.OrderItem
import app.orders.mapping.OrderItemOption
import app.product.model.ProductOptionType
import app.auth3.FeatureFlags
import app.reports2.OrderItemLongValueListener
import vallato.KeyEventHandler
import vallato.KeyEventHandler2
import vallato.OptionChoiceSelected
import vallato.OptionTextEntered
import vallato.OrderItemActionClickListener
import vallato.OrderItemOptionListener
import vallato.OrderItemTextUpdate
import vallato.ReportsDatePickerClickListener
import com.ecwid.android.ui.order.orderitem.view.OrderItemOptionView
import orderitem.R
import app.orders4.OrdersModel
import app.orders.actions.OrderItemHolder
import app.orders.actions.ProductBundleLoader
import app.search.ButtonBinder
import app.search.FeedbackEvent
import app.search.OrdersListView
import app.orderitem.ui.OrderItemPresenter
import app.views.ViewUtils
import com.ecwid.android.ui.order.orderitem.view.OrderItemProductView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class OrderItemFragment : BaseViewBindingFragmentTemplate<OrderItemBinding>(), OrdersListView {

    /**
     * A missing argument reads as 0; onStart turns a variation id of 0 into null before it loads
     * the product.
     */
    private val argumentProductId by LongArgument(NAME_ARG_PRODUCT_ID, 0L)
    private val argumentVariationId by LongArgument(NAME_ARG_VARIATION_ID, 0L)
    internal val argumentOrderItemId by LongArgument(NAME_ARG_ORDER_ITEM_ID, 0L)
    /**
     * Chooses between loading a product by id in onStart and reusing an existing item. It also
     * hides the remove button and makes resultKey null.
     */
    internal val argumentIsCreationMode by BooleanArgument(NAME_ARG_IS_ORDER_ITEM_CREATION_MODE, false)

    /**
     * In edit mode onStart falls back to this item when the cache entry holds none; if both are
     * null the session is cleared instead.
     */
    var product: OrderItem? = null
    private lateinit var productView: OrderItemProductView
    private lateinit var optionsTopSpace: HorizontalSpace
    private lateinit var optionsLayout: LinearLayout
    internal lateinit var customItemName: EditTextWidget
    internal lateinit var price: DecimalEditTextWidget
    internal lateinit var quantity: LongEditTextWidget
    internal lateinit var customItemPrice: DecimalEditTextWidget
    private lateinit var removeButton: MaterialButton
    internal lateinit var card: CardWidget

    /**
     * The synchronized lazy makes concurrent first reads share one lookup in this fragment's
     * scope.
     */
    private val featureFlags: FeatureFlags by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ScopeProvider.scopeOf(this).get(FeatureFlags::class, null, null)
    }

    /**
     * Reading featureFlags here evaluates its lazy initializer while the fragment is constructed,
     * so the scope lookup runs at construction time rather than on first use.
     */
    @JvmField
    internal val presenter: OrderItemPresenter = OrderItemPresenter(featureFlags)

    /**
     * These three maps are keyed by option name, so a later render of the same option replaces its
     * entry.
     */
    internal val optionViews = mutableMapOf<String, OrderItemOptionView>()
    internal val dateWidgets = mutableMapOf<String, DropdownWidget>()
    internal val textWidgets = mutableMapOf<String, EditTextWidget>()

    /**
     * Names the cache entry used by onCreate and onStart; it is null only in creation mode, so no
     * cache is touched then.
     */
    val resultKey: String?
        get() = if (!argumentIsCreationMode) ADMIN_ORDER_OPENED_FOR_EDIT_RES_KEY else null

    /**
     * The card's feedback display is handed to ButtonBinder.
     */
    override fun bindCard(event: FeedbackEvent) {
        ButtonBinder.bind(card, event)
    }

    /**
     * The other setup methods read these lateinit properties, so reading them before this runs
     * throws UninitializedPropertyAccessException.
     */
    override fun bindViews(binding: OrderItemBinding) {
        productView = binding.fragmentOrderItemProductView
        optionsTopSpace = binding.fragmentOrderItemOptionsSpaceTop
        optionsLayout = binding.fragmentOrderItemOptionsContainer
        customItemName = binding.fragmentOrderItemEditNameWidget
        price = binding.fragmentOrderItemPriceWidget
        quantity = binding.fragmentOrderItemQuantityWidget
        customItemPrice = binding.fragmentOrderItemCustomPriceWidget
        removeButton = binding.fragmentOrderItemButtonWidgetRemove
        card = binding.fragmentOrderItemCard
    }

    /**
     * The view is inflated without attaching it. Each required child is looked up in turn, and the
     * nesting sends a null at any step straight to the throw at the end.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): OrderItemBinding {
        val view = inflater.inflate(R.layout.fragment_order_item, container, false)
        // Holds the id of the view being looked up, so a missing one can be reported by name
        var viewId = R.id.fragment_order_item_button_widget_remove
        // For example, if the price widget comes back null, viewId still holds its id, so the
        // message names that widget.
        val removeButtonWidget = o_2.a(viewId, view) as MaterialButton?
        if (removeButtonWidget != null) {
            // A root that is not a CardWidget fails here with ClassCastException; the same object
            // is passed as both root and card.
            val cardWidget = view as CardWidget
            viewId = R.id.fragment_order_item_decimal_edit_text_widget_custom_item_price
            val customItemPriceWidget = o_2.a(viewId, view) as DecimalEditTextWidget?
            if (customItemPriceWidget != null) {
                viewId = R.id.fragment_order_item_decimal_edit_text_widget_price
                val priceWidget = o_2.a(viewId, view) as DecimalEditTextWidget?
                if (priceWidget != null) {
                    viewId = R.id.fragment_order_item_edit_text_widget_custom_item_name
                    val customItemNameWidget = o_2.a(viewId, view) as EditTextWidget?
                    if (customItemNameWidget != null) {
                        viewId = R.id.fragment_order_item_horizontal_space_options_top
                        val topSpace = o_2.a(viewId, view) as HorizontalSpace?
                        if (topSpace != null) {
                            viewId = R.id.fragment_order_item_linear_layout_options
                            val layout = o_2.a(viewId, view) as LinearLayout?
                            if (layout != null) {
                                viewId = R.id.fragment_order_item_long_edit_text_widget_quantity
                                val quantityWidget = o_2.a(viewId, view) as LongEditTextWidget?
                                if (quantityWidget != null) {
                                    viewId = R.id.fragment_order_item_order_item_product_view
                                    val itemProductView = o_2.a(viewId, view) as OrderItemProductView?
                                    if (itemProductView != null) {
                                        return OrderItemBinding(
                                            cardWidget,
                                            removeButtonWidget,
                                            cardWidget,
                                            customItemPriceWidget,
                                            priceWidget,
                                            customItemNameWidget,
                                            topSpace,
                                            layout,
                                            quantityWidget,
                                            itemProductView
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // viewId holds the id of the first lookup that failed, because every later step was
        // skipped.
        val resourceName = view.resources.getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Both price fields feed the same presenter::updatePrice, so the presenter sees one price
     * whichever field is shown.
     */
    override fun setupListeners(binding: OrderItemBinding) {
        customItemName.setValueChangeListener(OrderItemTextUpdate(this))
        // A new OrderItemLongValueListener is built for each quantity change and called with the
        // value.
        quantity.setValueChangedListener { OrderItemLongValueListener(this, 1)(it) }
        customItemPrice.setValueChangedListener(presenter::updatePrice)
        price.setValueChangedListener(presenter::updatePrice)
        // For the four edit fields, gaining focus puts the presenter into its saving state, and
        // the keyboard action key goes to KeyEventHandler.
        listOf<EditWidget>(customItemName, price, customItemPrice, quantity).forEach { w ->
            w.apply {
                setFocusGainListener(presenter::startSaving)
                setOnEditorActionListener(KeyEventHandler(this@OrderItemFragment))
            }
        }
        // The card's done, cancel and back actions go straight to the presenter: submit, reset and
        // onBack.
        card.apply {
            setOnEditorDoneClickListener(presenter::submitItem)
            setOnEditorCancelClickListener(presenter::reset)
            setOnBackClickListener { presenter.onBack() }
        }
        removeButton.setOnClickListener(OrderItemActionClickListener(this, 0))
        // The plus and minus buttons call startSaving just as focusing a field does, because they
        // change quantity without focus.
        quantity.setOnMinusButtonClick(presenter::startSaving)
        quantity.setOnPlusButtonClick(presenter::startSaving)
    }

    override fun setupLayout() = presenter.onBack()

    /**
     * Both price fields show the current currency symbol as a suffix. Swiping on the product
     * header is turned off.
     */
    override fun setupViews(savedInstanceState: Bundle?, binding: OrderItemBinding) {
        val suffix = FormatterRegistry.currencyFormatter.currencySymbol()
        customItemPrice.setSuffix(suffix)
        price.setSuffix(suffix)
        productView.swipeLayout.setSwipeEnabled(false)
    }

    /**
     * Removes the header click and its arrow; setProductClick puts the listener back but does not
     * show the arrow again.
     */
    fun clearProductClick() {
        productView.setOnClickListener(null)
        productView.hideArrow()
    }

    fun setProductClick() {
        productView.setOnClickListener(OutOfStockClickListener(this, 1))
    }

    /**
     * For a required option named "Size", the name is put into the localized required-option
     * template; an optional one keeps its bare name.
     */
    fun optionTitle(option: ProductOption): String = if (option.required) {
        String.format(getString(LocalizationR.string.order_item_required_option), option.name)
    } else {
        option.name
    }

    fun hideKeyboard() {
        KeyboardUtils.hide(this)
        z0_2.a(requireActivity())
    }

    /**
     * Sets the upper limit on the quantity widget.
     */
    fun setMaxQuantity(maxQuantity: Long) {
        quantity.setMaxValue(maxQuantity)
    }

    /**
     * Rebuilds the options container from scratch and adds one widget per option, in order. Each
     * option's stored choice is found by matching the option name in selection. Types not listed
     * below add no widget.
     */
    fun renderOptions(
        options: List<ProductOption>,
        selection: List<OrderItemOption>
    ) = with(optionsLayout) {
        removeAllViews()
        options.forEachIndexed { index, option ->
            if (index == 0) {
                val hasCheckboxes = when (option.type) {
                    ProductOptionType.RADIO, ProductOptionType.CHECKBOX -> true
                    else -> false
                }
                ViewUtils.setVisible(optionsTopSpace, !hasCheckboxes)
                productView.setDividerVisibility(!hasCheckboxes)
            }

            when (option.type) {
                ProductOptionType.SIZE, ProductOptionType.SELECT -> {
                    addView(
                        DropdownWidget(requireContext()).apply {
                            setTitle(optionTitle(option))
                            // Holds the choice texts and hides the options parameter; the
                            // preselect index below is looked up in this list.
                            val options = option.choices.map { it.text }.toMutableList()
                            setMenuTitles(options)
                            // Preselects the first stored value's index. For choices [S, M, L], a
                            // stored "M" gives 1, while a missing or unknown value gives 0.
                            setSelected(
                                selection.find { i -> i.name == option.name }
                                    ?.selections?.firstOrNull()?.value?.let { i ->
                                        options.indexOf(i).takeIf { it > -1 }
                                    } ?: 0
                            )
                            onMenuOpenedListener = presenter::startSaving
                            selectionListener = OptionChoiceSelected(this@OrderItemFragment, option)
                        }
                    )
                }
                ProductOptionType.DATE -> {
                    addView(
                        DropdownWidget(requireContext()).apply {
                            setTitle(optionTitle(option))
                            // The stored value is parsed as yyyy-MM-dd in the default locale. A
                            // missing or blank value starts the picker at the current date.
                            val selectedDate = selection
                                .find { i -> i.name == option.name }
                                ?.value
                            val stringDate = selectedDate ?: ""
                            val date = if (stringDate.isNotBlank()) {
                                SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                                    .parse(stringDate)
                            } else {
                                Date()
                            }

                            // Text is shown and the error cleared only when the option has a
                            // stored value; a blank stored value displays today's date.
                            selectedDate?.let {
                                setError(null)
                                setText(FormatterRegistry.orderDateFormatter.formatDate(date))
                            }

                            // The picker gets the date resolved above as its start and this widget
                            // so it can write back.
                            setOnClickListener(ReportsDatePickerClickListener(this@OrderItemFragment, option, date, this))
                            dateWidgets[option.name] = this
                        }
                    )
                }

                ProductOptionType.TEXTFIELD, ProductOptionType.TEXTAREA -> {
                    addView(
                        EditTextWidget(requireContext()).apply {
                            setHint(optionTitle(option))
                            // Prefills the stored text, or null when the option has no stored
                            // value.
                            setText(selection.find { i -> i.name == option.name }?.value)
                            setValueChangeListener(OptionTextEntered(this, this@OrderItemFragment, option))
                            setOnEditorActionListener(KeyEventHandler2(this@OrderItemFragment))
                            setFocusGainListener(presenter::startSaving)
                            textWidgets[option.name] = this
                        }
                    )
                }

                ProductOptionType.RADIO, ProductOptionType.CHECKBOX -> {
                    addView(
                        OrderItemOptionView(requireContext()).also {
                            // The view is bound with the matching stored option, or null when none
                            // matches.
                            it.bindOption(option, selection.find { i -> i.name == option.name })
                            it.selectionCheckedListener = OrderItemOptionListener(this@OrderItemFragment)
                            optionViews[option.name] = it
                        }
                    )
                }
            }
        }
    }

    /**
     * The product name also fills the editable custom-name field, so both start with the same
     * text.
     */
    fun bindProduct(product: OrderItem) {
        productView.setName(product.name)
        productView.setSku(product.sku)
        productView.setImage(product.imageUrl)
        customItemName.setText(product.name)
        quantity.setNumberValue(product.quantity)
    }

    /**
     * One price fills the header label and both editable price fields.
     */
    fun bindPrice(product: OrderItem) {
        productView.setPrice(product.price)
        customItemPrice.setValue(product.price)
        price.setValue(product.price)
    }

    /**
     * Only the header label changes; the two editable price fields keep their current values.
     */
    fun updatePrice(price: Double?) {
        productView.setPrice(price)
    }

    /**
     * On a fresh start in edit mode the cached item is dropped, so onStart falls back to the
     * product property. After a recreation the saved state is non-null and the cached item is
     * kept.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!argumentIsCreationMode && savedInstanceState == null) {
            // resultKey is non-null here because creation mode was ruled out just above.
            val resultKey = this.resultKey.orEmpty()
            CacheRegistry.obtain(resultKey).orderItem = null
        }
    }

    override fun onStart() {
        super.onStart()
        // The presenter holds the fragment and listens on the event hub from here until onStop
        // calls unbind.
        presenter.fragment = this
        EventHub.getDefault().register(presenter)
        val isCreationMode = argumentIsCreationMode
        val state = presenter.currentItem
        // No current item means nothing has loaded yet. Either path posts its async result into
        // presenter.optionUpdater.
        if (state == null) {
            val events = presenter.optionUpdater
            if (isCreationMode) {
                subscribeAsync(
                    events::post,
                    task = OrdersModel.repository.loadProduct(
                        argumentProductId,
                        argumentVariationId
                            .takeIf { it != 0L },
                    ),
                )
            } else {
                // This is the fragment assigned above, and its resultKey is non-null in edit mode.
                val view = presenter.fragment
                if (view != null) {
                    val key = view.resultKey
                    if (key != null) {
                        // Prefer the cached item over the fragment's own one; cache and publish it
                        val entry = CacheRegistry.obtain(key)
                        val cached = entry.orderItem
                        val current = view.product
                        // If the cache holds item A, A is used even when product is set. If the
                        // cache is empty, as after onCreate's clear, product is used. If both are
                        // null, the session is cleared and nothing loads.
                        val item = cached ?: current
                        if (item == null) {
                            SessionInitializer.clearSession()
                        } else {
                            entry.orderItem = item
                            // The item goes to the presenter with its product, read from the store.
                            subscribeAsync(events::post, task = ProductBundleLoader(OrderItemHolder(item), OrdersModel.ordersRepository))
                        }
                    }
                }
            }
        } else {
            // The presenter already holds the item, for example after a stop and start, so the
            // screen is rebuilt from it without loading. Product first, then options, then price.
            val product = state.item
            val details = state.product
            bindProduct(product)
            renderOptions(details.options, product.selectedOptions.items)
            bindPrice(product)
        }

        // Each start in creation mode resets the presenter and keeps the remove button hidden.
        if (isCreationMode) {
            presenter.reset()
            ViewUtils.hide(removeButton)
        }

        // A saving state left from before the stop is reset, so each start begins outside it.
        if (presenter.saving) {
            presenter.reset()
        }

        // The header click is restored on every start, even if clearProductClick removed it
        // earlier.
        setProductClick()
    }

    override fun onStop() {
        // The presenter is released before the base class stops, which undoes what onStart set up.
        presenter.unbind()
        super.onStop()
    }

    /** A failed save is tried again. */
    override fun onRetry() {
        presenter.submitItem()
    }

    /**
     * The first four constants are argument keys read by the delegates above.
     */
    companion object {
        private const val NAME_ARG_PRODUCT_ID = "product_id"
        private const val NAME_ARG_VARIATION_ID = "variation_id"
        private const val NAME_ARG_ORDER_ITEM_ID = "order_item_id"
        private const val NAME_ARG_IS_ORDER_ITEM_CREATION_MODE = "is_creation_mode"
        /**
         * The value resultKey returns in edit mode, naming the shared cache entry.
         */
        const val ADMIN_ORDER_OPENED_FOR_EDIT_RES_KEY = "edit_for_result"
    }
}
