/*
 * Shows the product list inside a card list widget that has a title, a tag and a back action. The
 * widget is looked up after the base views are bound, and its back click is wired after the base
 * class wires the list. The title is chosen from the stock filter once the base content is set up.
 * Auto-create is turned off, and the status bar takes the background color.
 */
package com.ecwid.android.products.list.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.product.filter.StockFilter
import com.ecwid.android.uikit.widgets.CardListWidget
import app.products.sync.ProductsCardRefreshAction
import app.di10.AppResources
import res.LayoutIds
import app.di10.ViewIds
import strings.StringResources
import app.resources.ColorResources

/**
 *  Products card list with custom title, tag and back click action
 */
open class ProductsCardListFragment: ProductsListFragment() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * The parent reads this only once, when it lazily builds its adapter, so the adapter for this
     * card variant is created with auto-create off.
     */
    override fun isAutoCreateEnabled(): Boolean = false

    override fun getDefaultStatusBarColor(): Int {
        return AppResources.context.getColor(ColorResources.u2_background)
    }

    lateinit var cardListWidget: CardListWidget

    /**
     * The base class looks up its list views by id right after this, so this layout must also
     * contain them.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(LayoutIds.fragment_products_list, container, false)

    override fun initViews() {
        super.initViews()
        cardListWidget = requireView().findViewById(ViewIds.fragment_products_list_cardlistwidget)
    }

    override fun onStateRestored() {
        super.onStateRestored()

        cardListWidget.setOnBackClickListener(ProductsCardRefreshAction(this))
    }

    override fun setupContent(savedInstanceState: Bundle?) {
        super.setupContent(savedInstanceState)

        // The when covers every filter value. SEARCH reuses the all-products title; for example,
        // IN_STOCK gives products_in_stock.
        val titleStringId = productsType.run {
            when (this) {
                StockFilter.ALL -> StringResources.all_products
                StockFilter.IN_STOCK -> StringResources.products_in_stock
                StockFilter.LOW_STOCK -> StringResources.products_low_stock
                StockFilter.SEARCH -> StringResources.all_products
                StockFilter.FILTER -> StringResources.products_filtered
            }
        }

        val title = AppResources.context.getString(titleStringId)

        cardListWidget.setTitle(title)
        // The tag is built from the localized title, so it changes with the locale; a title "X"
        // gives "card_list_X".
        cardListWidget.tag = "card_list_$title"
    }
}
