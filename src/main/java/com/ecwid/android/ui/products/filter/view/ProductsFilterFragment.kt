/*
 * Runs the products filter screen: one dropdown each for categories, availability, stock status
 * and sort order, plus an apply button. A ProductsFilterPresenter owned by the fragment holds the
 * filter state and receives every user action. createBinding resolves the views, initViews copies
 * them into the lateinit fields, and setupListeners and setupContent then wire them to the
 * presenter. onStartLegacy registers the presenter on the default EventBus, gives it this fragment
 * and loads filters; the fragment renders back through showCategories and setClearMenuEnabled.
 * setupLayout closes the screen: it clears the presenter's subscriptions, resets
 * ProductsModel.isFilterOpened and navigates back.
 */
package com.ecwid.android.ui.products.filter.view

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import app.App
import app.IdResources
import app.LayoutResources
import app.MenuResources
import categories.CategoryPath
import com.ecwid.android.general.base.views.CardWidget
import com.ecwid.android.ui.skeleton.fragment.BaseViewBindingFragmentTemplate
import com.ecwid.android.uikit.widgets.dropdown.DropdownWidget
import com.google.android.material.button.MaterialButton
import app.resources.ColorResources
import databinding.FragmentProductsFilterBinding
import org.greenrobot.eventbus.EventBus as EventHub
import insets.applyBottomMargin
import io.sentry.hints.o_2
import app.api.AnalyticsTracker
import app.product.sync.ProductsModel
import products.filter.presenter.ProductsFilterPresenter
import products.filter.AvailabilityFilterHandler
import products.filter.ClearFilterLambda
import products.filter.ResetFiltersAction
import products.filter.SortFilterHandler
import products.filter.StockFilterHandler
import app.screens.FilterCategoriesSelectScreen
import strings.StringResources

class ProductsFilterFragment : BaseViewBindingFragmentTemplate<FragmentProductsFilterBinding>() {

    /**
     * The view fields are assigned only in initViews; reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var toolbarWidget: CardWidget
    lateinit var categoriesDropdown: DropdownWidget
    lateinit var availabilityDropdown: DropdownWidget
    lateinit var stockStatusDropdown: DropdownWidget
    lateinit var sortDropdown: DropdownWidget
    lateinit var applyButton: MaterialButton

    /**
     * Created with the fragment and kept for its whole life, so filter state survives a stop and
     * start; onStopLegacy only unbinds it.
     */
    val presenter: ProductsFilterPresenter = ProductsFilterPresenter()

    override fun onStartLegacy() {
        val presenter = presenter
        EventHub.getDefault().register(presenter)

        // The fragment reference is set before loadFilters runs, so the presenter has a target for
        // rendering.
        presenter.fragment = this
        with(presenter) {
            loadFilters()
            loadFilters()
        }
    }

    override fun onStopLegacy() {
        presenter.unbind()
    }

    /**
     * Inflates without attaching and resolves five views in a fixed order: apply button,
     * availability, categories, sort by, stock status. The root is cast to CardWidget and passed
     * as both the first and third binding argument.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentProductsFilterBinding {
        val root = inflater.inflate(LayoutResources.fragment_products_filter, container, false)
        // Id of the view being looked up, reported if it is missing
        var missingId = IdResources.fragment_products_filter_button_apply_filter
        val applyFilterButton: MaterialButton? = o_2.a(missingId, root)
        if (applyFilterButton != null) {
            val cardWidget = root as CardWidget
            missingId = IdResources.fragment_products_filter_dropdown_widget_availability
            val availabilityDropdown: DropdownWidget? = o_2.a(missingId, root)
            if (availabilityDropdown != null) {
                missingId = IdResources.fragment_products_filter_dropdown_widget_categories
                val categoriesDropdown: DropdownWidget? = o_2.a(missingId, root)
                if (categoriesDropdown != null) {
                    missingId = IdResources.fragment_products_filter_dropdown_widget_sort_by
                    val sortByDropdown: DropdownWidget? = o_2.a(missingId, root)
                    if (sortByDropdown != null) {
                        missingId = IdResources.fragment_products_filter_dropdown_widget_stock_status
                        val stockStatusDropdown: DropdownWidget? = o_2.a(missingId, root)
                        if (stockStatusDropdown != null) {
                            return FragmentProductsFilterBinding(
                                cardWidget,
                                applyFilterButton,
                                cardWidget,
                                availabilityDropdown,
                                categoriesDropdown,
                                sortByDropdown,
                                stockStatusDropdown,
                            )
                        }
                    }
                }
            }
        }
        // If any lookup returns null, control falls through to here, and missingId still holds the
        // id of the first absent view. For example, a missing sort dropdown yields a message
        // naming that resource.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initViews(bindingScreen: FragmentProductsFilterBinding) {
        toolbarWidget = bindingScreen.cardWidget
        categoriesDropdown = bindingScreen.fragmentProductsFilterDropdownWidgetCategories
        availabilityDropdown = bindingScreen.fragmentProductsFilterDropdownWidgetAvailability
        stockStatusDropdown = bindingScreen.fragmentProductsFilterDropdownWidgetStockStatus
        sortDropdown = bindingScreen.fragmentProductsFilterDropdownWidgetSortBy
        applyButton = bindingScreen.fragmentProductsFilterButtonApplyFilter
    }

    override fun setupListeners(bindingScreen: FragmentProductsFilterBinding) {
        // Back on the toolbar runs a ResetFiltersAction built around the presenter.
        toolbarWidget.setOnBackClickListener(ResetFiltersAction(presenter))
        categoriesDropdown.setOnClickListener {
            // The picker starts from the saved categories; a positive showOnFrontPage counts as set.
            val state = presenter.filterState
            AnalyticsTracker.open(FilterCategoriesSelectScreen(state.categoriesIds, state.showOnFrontPage > 0L))
        }
        // Each selection builds a fresh handler around the presenter and calls it with the
        // selected index.
        availabilityDropdown.selectionListener = { index -> AvailabilityFilterHandler(presenter)(index) }
        stockStatusDropdown.selectionListener = { index -> StockFilterHandler(presenter)(index) }
        sortDropdown.selectionListener = { index -> SortFilterHandler(presenter)(index) }
        applyButton.setOnClickListener { presenter.onApplyClicked() }
    }

    override fun setupContent(
        savedInstanceState: Bundle?,
        bindingScreen: FragmentProductsFilterBinding,
    ) {
        // The clear item id given here is the one setClearMenuEnabled looks up later.
        toolbarWidget.inflateNavigationMenu(MenuResources.menu_filter, IdResources.menu_item_filter_clear)
        toolbarWidget.setNavigationToolbarMenuItemClickListener { ClearFilterLambda(this)(it) }
        applyBottomMargin(applyButton)
    }

    /**
     * Renders the category paths into the dropdown's text, one per line, or the "any" label when
     * nothing is chosen.
     */
    fun showCategories(
        categories: List<CategoryPath>,
        isStoreFrontPageSelected: Boolean,
    ) {
        categoriesDropdown.editText.setText("")

        val paths: MutableList<String> = ArrayList(categories.count())
        for (category in categories) {
            // Each path is joined with " / ", so a category under a parent renders as "Parent /
            // Child".
            paths.add(category.toPathString(" / "))
        }

        val categoryList = ArrayList(paths)

        // When the flag is set, nameList aliases categoryList itself rather than a copy.
        val nameList: MutableList<String>? = if (isStoreFrontPageSelected) {
            categoryList
        } else {
            null
        }

        // The store front page label therefore lands at index 0 of categoryList and is shown
        // first. With the flag set and no categories, the list holds just that label, so "any" is
        // not shown.
        nameList?.add(0, App.instance.getString(StringResources.category_store_front_page))

        if (categoryList.isNotEmpty()) {
            // Each category goes on its own line, coloured with the primary label colour
            for (category in categoryList) {
                val editText = categoriesDropdown.editText
                val color = editText.resources.getColor(ColorResources.u2_label_primary)
                val builder = SpannableStringBuilder()
                val span = ForegroundColorSpan(color)
                val start = builder.length
                builder.append(category)
                builder.setSpan(span, start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                val text = editText.text
                // A newline is added only once text exists, so lines are separated without a
                // leading blank line; the text was cleared at the start.
                if (text != null && text.length != 0) {
                    editText.append("\n")
                }
                editText.append(builder)
            }
        } else {
            categoriesDropdown.setText(StringResources.products_filter_any)
        }
    }

    /**
     * Relies on the menu inflated in setupContent; before that the clear item cannot be found.
     */
    fun setClearMenuEnabled(enabled: Boolean) {
        toolbarWidget
            .navigationToolbar
            .menu
            .findItem(IdResources.menu_item_filter_clear)
            .setEnabled(enabled)
    }

    override fun setupLayout() {
        // Subscriptions are cleared before the filter is marked closed and the screen is popped.
        presenter.subscriptions.clear()
        ProductsModel.isFilterOpened.set(false)
        AnalyticsTracker.back()
    }
}
