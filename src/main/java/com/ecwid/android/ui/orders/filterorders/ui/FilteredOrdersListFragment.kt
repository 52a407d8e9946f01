/*
 * Shows a list of orders narrowed by the current filter, with a header that summarizes the active
 * filter options and can offer to save the filter. createBinding inflates the layout and checks
 * for each required child view before building the binding, and the lazily resolved view
 * properties read from that binding. onStartLegacy attaches the presenter and sets the header
 * title from the saved filter name. setupViews then decides whether the header shows, builds its
 * summary text and registers for the filter-name result. The getter overrides pass the views and
 * presenter to the base fragment.
 */
package com.ecwid.android.ui.orders.filterorders.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.bindings.OrderListBinding
import com.ecwid.android.general.base.BaseCardWidget
import com.ecwid.android.general.base.views.HorizontalDivider
import com.ecwid.android.ui.orders.filteredorders.view.FilteredOrdersFragment
import com.ecwid.android.ui.orders.filterorders.view.FilterOrderEmptyPlaceholder
import com.ecwid.android.uikit.widgets.CardListWidget
import com.ecwid.android.uikit.widgets.ListPlaceholder
import delegates.LazyViewProperty
import filterorders.FilterOrdersPresenter
import filterstorage.FilterSettingsStorage
import app.delivery.OrderFormatter
import fulfillment.OrderFulfillmentTypeMapper
import io.sentry.hints.ViewFinder
import listeners.EmptyFilterClickListener
import app.orders.filter.FilterNameResultListener
import listeners.FiltersContainerClickListener
import listeners.SaveFilterClickListener
import orderlist.OrdersListPresenter
import app.di10.AppResources
import resources.LayoutIds
import app.di10.ViewIds
import strings.StringResources
import views.setVisible

class FilteredOrdersListFragment : FilteredOrdersFragment<OrderListBinding>() {

    /**
     * Renaming the JVM getter is needed because a property named cardListWidget would otherwise
     * compile to getCardListWidget(), which clashes with the overridden method of the same
     * signature below.
     */
    @get:JvmName("cardListWidget_")
    private val cardListWidget by LazyViewProperty { binding: OrderListBinding -> binding.cardList }
    /**
     * Each view is taken from the binding by its lambda; every use goes through safe calls, so
     * these properties are treated as possibly null.
     */
    private val filterHeaderContainer by LazyViewProperty { binding: OrderListBinding -> binding.container }
    private val filterHeaderFiltersContainer by LazyViewProperty { binding: OrderListBinding -> binding.linearLayout }
    private val filterHeaderSaveFilterButton by LazyViewProperty { binding: OrderListBinding -> binding.image }
    private val filterHeaderTextView by LazyViewProperty { binding: OrderListBinding -> binding.title }
    private val ordersListView by LazyViewProperty { binding: OrderListBinding -> binding.recyclerView }
    private val swipeView by LazyViewProperty { binding: OrderListBinding -> binding.swipeRefresh }
    private val emptyFilterPlaceholder by LazyViewProperty { binding: OrderListBinding -> binding.emptyPlaceholder }
    private val searchPlaceholderView by LazyViewProperty { binding: OrderListBinding -> binding.placeholder }
    private val loadingProgressBarView by LazyViewProperty { binding: OrderListBinding -> binding.progress }
    /**
     * Exposed as a plain field for Java callers; getPresenter returns this same instance, so the
     * base class and this fragment share one presenter.
     */
    @JvmField
    internal val presenter = FilterOrdersPresenter()

    /**
     * The fragment is assigned to the presenter before the title is set, so the presenter is
     * linked before any later calls from this fragment.
     */
    override fun onStartLegacy() {
        presenter.fragment = this
        // also passes the name through even when it is null, which happens when there are no
        // filter settings or no name; setHeaderTitle then shows the default title and the save
        // button.
        presenter.filterSettings?.filterName.also { setHeaderTitle(it) }
    }

    /**
     * The layout is inflated without attaching to the container, as the fragment framework adds
     * the view itself.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): OrderListBinding {
        val view = inflater.inflate(
            LayoutIds.fragment_filtered_orders_list, container, false
        )

        // Every required child view must be present; otherwise the missing id is reported
        var id = ViewIds.filtered_orders_header_container
        // id is reassigned before each lookup, so when a lookup fails and the nesting falls
        // through, id still holds the first missing view's id for the error message.
        val headerContainer = ViewFinder.findChildView(id, view) as ConstraintLayout?
        if (headerContainer != null) {
            id = ViewIds.filtered_orders_header_divider
            // The divider is only checked for presence; it is not kept in the binding.
            if (ViewFinder.findChildView(id, view) as HorizontalDivider? != null) {
                id = ViewIds.filtered_orders_header_filters_container
                val container2 = ViewFinder.findChildView(id, view) as LinearLayout?
                if (container2 != null) {
                    id = ViewIds.filtered_orders_header_save_filter
                    val image = ViewFinder.findChildView(id, view) as ImageView?
                    if (image != null) {
                        id = ViewIds.filtered_orders_header_text
                        val text = ViewFinder.findChildView(id, view) as TextView?
                        if (text != null) {
                            // The root view itself is cast with an unchecked cast, so a wrong root
                            // type throws ClassCastException rather than the missing-view error.
                            val widget = view as CardListWidget
                            id = ViewIds.orders_list
                            val list = ViewFinder.findChildView(id, view) as RecyclerView?
                            if (list != null) {
                                id = ViewIds.orders_list_empty_filter
                                val empty = ViewFinder.findChildView(
                                    id, view
                                ) as FilterOrderEmptyPlaceholder?
                                if (empty != null) {
                                    id = ViewIds.orders_list_loading_progress_bar
                                    val progress = ViewFinder.findChildView(id, view) as ProgressBar?
                                    if (progress != null) {
                                        id = ViewIds.orders_list_search_placeholder
                                        val placeholder = ViewFinder.findChildView(id, view) as ListPlaceholder?
                                        if (placeholder != null) {
                                            id = ViewIds.swipe_refresh_container
                                            val refresh = ViewFinder.findChildView(id, view) as SwipeRefreshLayout?
                                            if (refresh != null) {
                                                // The root widget fills both the root slot and the
                                                // card-list slot of the binding.
                                                return OrderListBinding(
                                                    widget,
                                                    headerContainer,
                                                    container2,
                                                    image,
                                                    text,
                                                    widget,
                                                    list,
                                                    empty,
                                                    progress,
                                                    placeholder,
                                                    refresh,
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; id here names that view, so the message
        // reads like "Missing required view with ID: <package>:id/orders_list".
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun setupListeners(binding: OrderListBinding) {
        // The base setup runs first, and the three click listeners are added after it.
        super.setupListeners(binding)

        // Each listener receives this fragment and 0; a view that is null simply gets no listener.
        emptyFilterPlaceholder?.setOnClickListener(EmptyFilterClickListener(this, 0))

        filterHeaderFiltersContainer?.setOnClickListener(FiltersContainerClickListener(this, 0))

        filterHeaderSaveFilterButton?.setOnClickListener(SaveFilterClickListener(this, 0))
    }

    override fun setupViews(savedInstanceState: Bundle?, binding: OrderListBinding) {
        // The base view setup runs before the header is configured.
        super.setupViews(savedInstanceState, binding)

        // Comparing with false makes missing settings count as no filter: null settings give null
        // == false, which is false, and the header is hidden; a non-empty filter gives true and it
        // shows.
        val hasFilter = presenter.filterSettings?.filter?.isEmpty() == false
        filterHeaderContainer?.setVisible(hasFilter)

        // The summary text is read from FilterSettingsStorage.currentSettings rather than from the
        // presenter's settings, and is skipped entirely if the header text view is null.
        filterHeaderTextView?.let { headerTextView ->
            val settings = FilterSettingsStorage.currentSettings.get()
            // Summary of every active filter option, separated by commas
            val headerText = if (settings == null) {
                ""
            } else {
                // Parts are added in a fixed order: creation date, payment statuses, fulfillment
                // statuses, fulfillment types, delivery date, shipping methods, carriers, the
                // tracking-number flag, payment methods, then the discount, tips, comments and
                // staff-note flags, then coupons.
                val parts = ArrayList<String>()
                val filter = settings.filter
                val createdDate = filter.createOrderDate
                if (createdDate != null) {
                    val dateText = FilterOrdersPresenter.formatDateRange(createdDate)
                    // A date range that formats to an empty string adds no part, so no blank entry
                    // appears between commas.
                    if (dateText.length > 0) {
                        parts.add(dateText)
                    }
                }
                if (filter.paymentStatuses.isNotEmpty()) {
                    for (status in filter.paymentStatuses) {
                        val statusText = OrderFormatter.getPaymentStatusText(status)
                        // Statuses with no display text are dropped rather than shown as blanks.
                        if (statusText != null) {
                            parts.add(statusText)
                        }
                    }
                }
                if (filter.fulfillmentStatuses.isNotEmpty()) {
                    for (status in filter.fulfillmentStatuses) {
                        val statusText = OrderFormatter.getFulfillmentStatusText(status)
                        if (statusText != null) {
                            parts.add(statusText)
                        }
                    }
                }
                if (filter.fulfillmentTypes.isNotEmpty()) {
                    for (type in filter.fulfillmentTypes) {
                        // Every fulfillment type adds an entry, since its title resource is always
                        // looked up.
                        parts.add(AppResources.resources.getString(OrderFulfillmentTypeMapper.titleRes(type)))
                    }
                }
                val updatedDate = filter.deliveryDate
                if (updatedDate != null) {
                    val dateText = FilterOrdersPresenter.formatDateRange(updatedDate)
                    if (dateText.length > 0) {
                        parts.add(dateText)
                    }
                }
                if (filter.shippingMethodNames.isNotEmpty()) {
                    for (item in filter.shippingMethodNames) {
                        parts.add(item.text)
                    }
                }
                if (filter.carrierFields.isNotEmpty()) {
                    for (item in filter.carrierFields) {
                        parts.add(item.text)
                    }
                }
                if (filter.withoutTrackingNumber) {
                    parts.add(AppResources.resources.getString(StringResources.OrderList_FilterOrders_PopOver_Options_TrackingNumber))
                }
                if (filter.paymentMethodNames.isNotEmpty()) {
                    for (item in filter.paymentMethodNames) {
                        parts.add(item.text)
                    }
                }
                if (filter.hasDiscount) {
                    parts.add(AppResources.resources.getString(StringResources.OrderList_FilterOrders_PopOver_Options_DiscountsOnly))
                }
                if (filter.hasTips) {
                    parts.add(AppResources.resources.getString(StringResources.OrderList_FilterOrders_PopOver_Options_TipsOnly))
                }
                if (filter.hasCustomerComments) {
                    parts.add(AppResources.resources.getString(StringResources.OrderList_FilterOrders_PopOver_Options_CommentsOnly))
                }
                if (filter.hasStaffNote) {
                    parts.add(AppResources.resources.getString(StringResources.OrderList_FilterOrders_PopOver_Options_StaffNotesOnly))
                }
                if (filter.coupons.isNotEmpty()) {
                    // Coupons without a name are skipped by mapNotNull.
                    parts.addAll(filter.coupons.mapNotNull { it.name })
                }
                // For example, two payment statuses with texts "Paid" and "Refunded" plus hasTips
                // give "Paid, Refunded, <tips label>"; an empty list yields an empty string.
                parts.joinToString(", ")
            }
            headerTextView.text = headerText
        }

        // The listener is tied to the view lifecycle, so it stops receiving results once the view
        // is destroyed; child fragments that post a result under this key are handled by
        // FilterNameResultListener.
        childFragmentManager.setFragmentResultListener(
            "request_to_get_filter_name",
            viewLifecycleOwner,
            FilterNameResultListener(this)
        )
    }

    /**
     * These overrides hand the lazily resolved views to the base fragment, so each may return null
     * if the view is not available.
     */
    override fun getCardListWidget(): CardListWidget? {
        return cardListWidget
    }

    override fun getEmptyView(): View? {
        return emptyFilterPlaceholder
    }

    override fun getFilterTitle(): String {
        // The same string serves as the fallback header title in setHeaderTitle.
        return AppResources.resources.getString(StringResources.order_filtered)
    }

    override fun getPresenter(): OrdersListPresenter {
        return presenter
    }

    override fun getLoadingView(): View? {
        return loadingProgressBarView
    }

    override fun getRecyclerView(): RecyclerView? {
        return ordersListView
    }

    override fun getPlaceholder(): ListPlaceholder? {
        return searchPlaceholderView
    }

    override fun getSwipeRefreshLayout(): SwipeRefreshLayout? {
        return swipeView
    }

    /**
     * The save button is shown only when there is no title. For example, null shows the button
     * with the default title, while "Weekly" hides it and shows "Weekly". Nothing is titled if the
     * card widget is null.
     */
    fun setHeaderTitle(headerTitle: String?) {
        filterHeaderSaveFilterButton?.setVisible(headerTitle == null)
        val title = headerTitle ?: AppResources.resources.getString(StringResources.order_filtered)
        val widget: BaseCardWidget? = getCardListWidget()
        widget?.setTitle(title)
    }

    companion object
}
