/*
 * Shows a product's wholesale prices in a list and lets the user open, add or delete one.
 * createBinding finds the views by hand, and bindViews then copies them into the lateinit fields
 * that setupViews, setupListeners and the view callbacks read, so binding has to happen first. The
 * presenter is attached in onStartLegacy and detached in onStopLegacy. While attached, it fills
 * the list through showPrices and toggles a loading menu item on the card list widget through
 * showProgress and hideProgress. Each adapter that showPrices builds opens the details screen on
 * click and sends deletes through the presenter's deletion guard.
 */
package com.ecwid.android.ui.product.pricing.wholesaleprices.priceslist.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bindings.WholesalePricesBinding
import com.ecwid.android.ui.skeleton.fragment.BaseViewBindingFragmentTemplate
import com.ecwid.android.uikit.widgets.CardListWidget
import com.google.android.material.floatingactionbutton.FloatingActionButton
import io.sentry.hints.o_2
import app.ui.window.UiMessages
import app.product.model.WholesalePrice
import navigation.Navigator
import priceslist.AddPriceClickListener
import priceslist.PricesAdapter
import priceslist.PricesView
import pricespresenter.PricesPresenter
import app.di10.AppResources
import resources.LayoutIds
import resources.MenuIds
import app.di10.ViewIds
import app.screens.WholesalePriceDetailsScreen
import strings.StringResources
import app.views.ViewInsetsHelper

class WholesalePricesFragment :
    BaseViewBindingFragmentTemplate<WholesalePricesBinding>(),
    PricesView {

    lateinit var cardListWidget: CardListWidget
    lateinit var recyclerView: RecyclerView
    lateinit var addPriceButton: FloatingActionButton

    /**
     * Created along with the fragment, so the same presenter instance is attached again on every
     * start.
     */
    val presenter = PricesPresenter()
    /**
     * Stays null until the first showPrices call, and each later call replaces it with a new
     * adapter instead of updating it.
     */
    var adapter: PricesAdapter? = null

    /**
     * Navigates back, and setupViews also registers it as the card list widget's back click
     * handler.
     */
    override fun setupLayout() {
        Navigator.back()
    }

    override fun onStartLegacy() {
        presenter.attach(this)
    }

    override fun onStopLegacy() {
        presenter.detach()
    }

    override fun bindViews(binding: WholesalePricesBinding) {
        cardListWidget = binding.cardListWidget
        addPriceButton = binding.addPriceButton
        recyclerView = binding.recyclerView
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): WholesalePricesBinding {
        val view = inflater.inflate(LayoutIds.fragment_wholesale_prices, container, false)
        // Every child view is required; the id of the first missing one is reported
        var missingId = ViewIds.fragment_wholesale_prices_cardlistwidget
        val widget = o_2.a(missingId, view) as CardListWidget?
        if (widget != null) {
            missingId = ViewIds.fragment_wholesale_prices_floating_action_button_add_price
            val button = o_2.a(missingId, view) as FloatingActionButton?
            if (button != null) {
                // The inflated root has to be a FrameLayout, or this cast throws
                // ClassCastException.
                val layout = view as FrameLayout
                missingId = ViewIds.fragment_wholesale_prices_recycler_view_prices
                val pricesRecyclerView = o_2.a(missingId, view) as RecyclerView?
                if (pricesRecyclerView != null) {
                    return WholesalePricesBinding(layout, widget, button, pricesRecyclerView)
                }
            }
        }
        // missingId still holds the id of the lookup that came back null. For example, if the
        // widget was found but the button was not, it is the add-price button id, so the message
        // names that view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun setupListeners(binding: WholesalePricesBinding) {
        addPriceButton.setOnClickListener(AddPriceClickListener(this))
    }

    override fun setupViews(savedInstanceState: Bundle?, binding: WholesalePricesBinding) {
        cardListWidget.also {
            it.setupNavigationMenu(MenuIds.menu_value_saving, ViewIds.menu_progress_bar_loading)
            // The loading item starts hidden, and showProgress and hideProgress later toggle this
            // same item.
            it.setNavigationMenuItemVisible(ViewIds.menu_progress_bar_loading, false)
            it.setOnBackClickListener(::setupLayout)
        }

        recyclerView.layoutManager = LinearLayoutManager(context)

        ViewInsetsHelper.applyBottomMargin(addPriceButton)
    }

    /**
     * requireArguments throws IllegalStateException when the fragment has no arguments, and a
     * missing key gives 0.
     */
    override fun getProductId(): Long = requireArguments().getLong("argument_product_id")

    override fun showPrices(prices: List<WholesalePrice>) {
        adapter = PricesAdapter(
            items = prices,
            onClick = { position ->
                presenter.view?.let {
                    val productId = it.getProductId()
                    Navigator.router().navigateTo(
                        WholesalePriceDetailsScreen(position, productId)
                    )
                }
            }
        ).apply {
            onDelete = { position ->
                val deletionGuard = presenter.deletionGuard
                // Ignores further deletions while one is already running
                if (!deletionGuard.isDeleting.get()) {
                    // The flag is raised before removePrice runs, so any delete taps that arrive
                    // during the removal are dropped until the flag is cleared again.
                    deletionGuard.isDeleting.set(true)
                    presenter.view?.showProgress()
                    presenter.removePrice(position)
                }
            }
        }

        recyclerView.adapter = adapter
    }

    override fun showNetworkError() {
        UiMessages.showToast(AppResources.getString(StringResources.error_network_absent))
    }

    override fun showProgress() {
        cardListWidget.setNavigationMenuItemVisible(ViewIds.menu_progress_bar_loading, true)
    }

    override fun hideProgress() {
        cardListWidget.setNavigationMenuItemVisible(ViewIds.menu_progress_bar_loading, false)
    }
}
