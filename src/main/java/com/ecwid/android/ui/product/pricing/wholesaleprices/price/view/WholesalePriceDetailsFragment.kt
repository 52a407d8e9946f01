/*
 * Edits one wholesale price tier, a quantity and its price, as the view that
 * WholesalePricePresenter drives. createBinding inflates the layout, bindViews copies its widgets
 * into lateinit fields, and setupListeners then wires the editor's cancel, done, delete and
 * keyboard actions to listener objects that receive this fragment. The presenter is attached on
 * start and detached on stop, so it can only read input or show results while the screen is
 * visible. The getters read the product id and price position from the arguments and the values
 * from the widgets. The show methods turn presenter outcomes into field errors, toasts and the
 * progress item.
 */
package com.ecwid.android.ui.product.pricing.wholesaleprices.price.view

import app.api.AnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import bindings.WholesalePriceBinding
import com.ecwid.android.general.base.views.CardWidget
import com.ecwid.android.ui.skeleton.fragment.BaseViewBindingFragmentTemplate
import com.ecwid.android.uikit.widgets.editwidgets.DecimalEditTextWidget
import com.ecwid.android.uikit.widgets.editwidgets.EditWidget
import com.ecwid.android.uikit.widgets.editwidgets.LongEditTextWidget
import com.google.android.material.button.MaterialButton
import app.format.FormatterRegistry as CurrencyFormatter
import app.search.FeedbackEvent
import feedback.FeedbackEventRenderer
import io.sentry.hints.o_2
import pricing.WholesalePricePresenter
import app.di10.AppResources
import res.LayoutIds
import res.MenuIds
import app.di10.ViewIds
import strings.StringResources
import app.ui.window.KeyboardUtils
import app.ui.window.NetworkUtils
import app.ui.window.UiMessages
import app.pricing.wholesale.ApiCall
import wholesale.WholesalePriceCancelListener
import app.pricing.wholesale.WholesalePriceClickListener
import app.pricing.wholesale.WholesalePriceDetailsView
import wholesale.WholesalePriceEditorActionListener

class WholesalePriceDetailsFragment :
    BaseViewBindingFragmentTemplate<WholesalePriceBinding>(),
    WholesalePriceDetailsView {

    @JvmField
    val presenter = WholesalePricePresenter()

    /**
     * These four are set only in bindViews; any use before it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var cardWidget: CardWidget
    private lateinit var deleteButton: MaterialButton
    private lateinit var priceWidget: DecimalEditTextWidget
    private lateinit var quantityWidget: LongEditTextWidget

    override fun setupListeners(binding: WholesalePriceBinding) {
        cardWidget.setupNavigationMenu(
            MenuIds.menu_value_saving,
            ViewIds.menu_progress_bar_loading
        )
        // Runs right after the menu is built so the loading item starts hidden.
        hideProgress()
        cardWidget.showEditor()
        cardWidget.setOnEditorCancelClickListener(WholesalePriceCancelListener(this))
        cardWidget.setOnEditorDoneClickListener(ApiCall(this, 0))
        deleteButton.setOnClickListener(WholesalePriceClickListener(this))

        quantityWidget.setFilters()

        // Each field gets its own WholesalePriceEditorActionListener, so keyboard actions from
        // either field are routed the same way.
        val listeners = listOf<EditWidget>(
            priceWidget,
            quantityWidget
        )
        listeners.forEach { listener ->
            listener.setOnEditorActionListener(WholesalePriceEditorActionListener(this))
        }
    }

    override fun setupViews(savedInstanceState: Bundle?, binding: WholesalePriceBinding) {
        // The hint is the price label, a space, then the per-item pattern filled with the current
        // currency symbol; with a pattern of "(%s per item)" and symbol "$", the hint ends in "($
        // per item)".
        val priceString = AppResources.getString(StringResources.bulk_prices_price) + " " +
            String.format(
                AppResources.getString(StringResources.bulk_prices_price_per_item_pattern),
                CurrencyFormatter.currencyFormatter.currencySymbol()
            )

        priceWidget.editTextField.hint = priceString
    }

    override fun bindViews(binding: WholesalePriceBinding) {
        cardWidget = binding.cardWidget
        quantityWidget = binding.quantityWidget
        priceWidget = binding.priceWidget
        deleteButton = binding.deleteButton
    }

    override fun onStartLegacy() {
        presenter.attachView(this)
    }

    override fun onStopLegacy() {
        presenter.detachView()
    }

    /**
     * viewId is updated before each lookup, so on failure it still holds the first view that came
     * back null. For example, if the button is found but the price field is not, the message names
     * the price field's id.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): WholesalePriceBinding {
        val root = inflater.inflate(
            LayoutIds.fragment_wholesale_price_details,
            container,
            false
        )

        var viewId = ViewIds.fragment_wholesale_price_details_button_delete
        val button = o_2.a(viewId, root) as MaterialButton?
        if (button != null) {
            // The root must be a CardWidget and fills two slots of the binding.
            val widget = root as CardWidget
            viewId = ViewIds.fragment_wholesale_price_details_edit_text_price
            val editTextPrice = o_2.a(viewId, root) as DecimalEditTextWidget?
            if (editTextPrice != null) {
                viewId = ViewIds.fragment_wholesale_price_details_edit_text_quantity
                val editTextQuantity = o_2.a(viewId, root) as LongEditTextWidget?
                if (editTextQuantity != null) {
                    return WholesalePriceBinding(widget, button, widget, editTextPrice, editTextQuantity)
                }
            }
        }
        val resourceName = root.resources.getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun setupLayout() = handleBackPressed()

    // Closes right away when nothing changed, otherwise saves if the network is available.
    fun handleBackPressed() {
        val presenter = this.presenter
        // Pending requests are cancelled before deciding, so an earlier response cannot arrive
        // after this choice.
        presenter.requests.cancelAll()
        if (presenter.hasNoChanges()) {
            presenter.view?.hideKeyboard()
            // Recorded even when no view is attached, since only the keyboard call depends on the
            // view.
            AnalyticsTracker.onEditorClosed()
        } else {
            val cancelEditing = presenter::cancelEditing
            val view = presenter.view
            // With no attached view, neither saving nor cancelling happens.
            if (view != null) {
                if (!view.isNetworkAvailable()) {
                    view.showNoNetwork()
                    // Offline edits are discarded after the toast rather than kept for a later
                    // save.
                    cancelEditing()
                } else {
                    presenter.save()
                }
            }
        }
    }

    override fun showProgress() {
        cardWidget.setNavigationMenuItemVisible(ViewIds.menu_progress_bar_loading, true)
    }

    override fun hideProgress() {
        cardWidget.setNavigationMenuItemVisible(ViewIds.menu_progress_bar_loading, false)
    }

    override fun hideKeyboard() {
        KeyboardUtils.hideKeyboard(this)
    }

    override fun showNoNetwork() {
        UiMessages.showToast(AppResources.getString(StringResources.error_network_absent))
    }

    override fun showPriceTooBigError() {
        val errorTextResId = StringResources.bulk_prices_too_big
        val errorText = AppResources.getString(errorTextResId)

        priceWidget.setError(errorText)
    }

    override fun showMessage(message: FeedbackEvent) {
        FeedbackEventRenderer.render(cardWidget, message)
    }

    override fun setQuantity(quantity: Long) {
        quantityWidget.showValue(quantity)
    }

    override fun setPrice(price: Double?) {
        priceWidget.showValue(price)
    }

    /**
     * requireArguments throws if the fragment has no arguments; a missing key yields 0.
     */
    override fun getProductId(): Long = requireArguments().getLong("product_id")

    /**
     * Empty or non-integer text gives 0: "" becomes 0, "12" becomes 12, "1.5" becomes 0.
     */
    override fun getQuantity(): Long = quantityWidget.getText().toLongOrNull() ?: 0L

    /**
     * An empty or unparsed price field reads as 0.0 rather than null.
     */
    override fun getPrice(): Double = priceWidget.value ?: 0.0

    /**
     * Returns -1 when the arguments have no price_position.
     */
    override fun getPricePosition(): Int = requireArguments().getInt("price_position", -1)

    /**
     * requireContext throws if the fragment is not attached to a context.
     */
    override fun isNetworkAvailable(): Boolean = NetworkUtils.isNetworkConnected(requireContext())

    override fun showQuantityAlreadyExistsError() {
        quantityWidget.setError(
            AppResources.getString(StringResources.bulk_prices_quantity_already_exists)
        )
    }

    override fun showPriceRangeError(minPrice: Double, maxPrice: Double) {
        // The message is filled with the minimum and maximum in that order.
        val msg = AppResources.resources.getFormattedString(
            StringResources.bulk_prices_price_in_range_pattern,
            minPrice,
            maxPrice
        )

        priceWidget.setError(msg)
    }

    override fun showQuantityTooSmallError() {
        val errorText = AppResources.getString(
            StringResources.bulk_prices_quantity_should_be_greater_than_one
        )

        // The error is shown on the quantity field, leaving the price field's state unchanged.
        quantityWidget.setError(errorText)
    }
}
