/*
 * Shows a list of orders narrowed to one quick filter type, built on the shared
 * FilteredOrdersFragment base. The factory stores the filter type name and an outstanding flag in
 * the fragment arguments. getType and isExpandable read those values back, and getFilterTitle maps
 * the type to a title string. createBinding inflates the layout and wraps its child views in a
 * RichBinding, which the delegated view properties read to serve the base class getters such as
 * getRecyclerView and getSwipeRefreshLayout. getPresenter hands the base class the one
 * OrdersFastFilterPresenter created with the fragment.
 */
package com.ecwid.android.orders.list.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import bindings.RichBinding
import bundles.BundleBuilder
import com.ecwid.android.ui.orders.filteredorders.view.FilteredOrdersFragment
import com.ecwid.android.uikit.widgets.CardListWidget
import com.ecwid.android.uikit.widgets.ListPlaceholder
import com.ecwid.android.utils.NonFatalExceptionsManager
import com.ecwid.android.utils.SafeEnumUtils
import delegates.LazyViewProperty
import app.orders.list.OrdersFastFilterPresenter
import io.sentry.hints.o_2
import app.orders.list2.OrderListEntry
import app.orders.list2.OrdersFilterType
import orderlist.OrdersListPresenter
import app.di10.AppResources
import resources.LayoutIds
import app.di10.ViewIds
import screens.ScreenBinding
import strings.StringResources

class OrdersFastFilterFragment : FilteredOrdersFragment<RichBinding>(), OrderListEntry {

    companion object Factory {

        /**
         * Sets the arguments before the fragment is attached; the keys written here must match the
         * ones that getType and isExpandable read back.
         */
        fun newInstance(
            type: OrdersFilterType,
            isOutstanding: Boolean
        ): OrdersFastFilterFragment {
            // The type is stored by its enum name, so getType can match it with a case-sensitive
            // comparison; for example, FOR_PICKUP is stored as "FOR_PICKUP".
            val bundle = BundleBuilder.build(
                "orders_type" to type.name,
                "is_outstanding" to isOutstanding
            )

            val fragment = OrdersFastFilterFragment()
            fragment.arguments = bundle

            return fragment
        }

    }

    //region Views

    @get:JvmName("cardListWidget_")
    private val cardListWidget by LazyViewProperty { binding: RichBinding -> binding.cardlistwidget }
    /**
     * Each view property reads a field of the RichBinding that createBinding returns, so these
     * views can only be used once that binding exists.
     */
    private val ordersListView by LazyViewProperty { binding: RichBinding -> binding.ordersListRecyclerView }
    private val swipeView by LazyViewProperty { binding: RichBinding -> binding.swipeRefreshContainer }
    private val emptyFilterPlaceholder by LazyViewProperty { binding: RichBinding -> binding.ordersListEmptyPlaceholder }
    private val searchPlaceholderView by LazyViewProperty { binding: RichBinding -> binding.ordersListSearchPlaceholder }
    private val loadingProgressBarView by LazyViewProperty { binding: RichBinding -> binding.ordersListLoadingPlaceholder }

    //endregion

    private val filterState = OrdersFastFilterPresenter()

    override fun getCardListWidget(): CardListWidget? {
        return cardListWidget
    }

    override fun getEmptyView(): View? {
        return emptyFilterPlaceholder
    }

    override fun getFilterTitle(): String {
        // PLACED, and any other type without its own statistics title, falls to the else branch
        // and shows the all-orders string.
        val titleId = when (getType()) {
            OrdersFilterType.NOT_PAID_NOT_SHIPPED -> StringResources.dashboard_statistics_awaiting_payment_and_shipment
            OrdersFilterType.PAID_NOT_SHIPPED -> StringResources.dashboard_statistics_paid_awaiting_shipment
            OrdersFilterType.SHIPPED_NOT_PAID -> StringResources.dashboard_statistics_shipped_awaiting_payment
            OrdersFilterType.FULFILLMENT_IN_PROGRESS -> StringResources.dashboard_statistics_processing
            OrdersFilterType.FOR_PICKUP -> StringResources.dashboard_statistics_for_pickup
            else -> {
                StringResources.orders_all
            }
        }

        // Resolves the string through AppResources.context rather than the fragment's own context.
        return AppResources.context.getString(titleId)
    }

    /**
     * Returns the same presenter instance on every call, because filterState is created once per
     * fragment.
     */
    override fun getPresenter(): OrdersListPresenter {
        return filterState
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

    override fun isExpandable(): Boolean {
        // A missing arguments bundle gives false through the elvis operator, and getBoolean also
        // yields false when the key is absent.
        return arguments?.getBoolean("is_outstanding")
            ?: false
    }

    //region Fragment API

    // Inflates the layout and binds every required child view, failing on the first missing one
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ScreenBinding {
        val view = inflater.inflate(LayoutIds.fragment_fast_filter, container, false)
        // missingId is set before every lookup. When any lookup returns null, control falls out of
        // the nested ifs with the ID of the first missing view still held here, ready for the
        // error message below.
        var missingId = ViewIds.fragment_fast_filter_orders_list
        val ordersList = o_2.a(missingId, view) as RecyclerView?
        if (ordersList != null) {
            missingId = ViewIds.fragment_fast_filter_orders_list_cardlistwidget
            val cardList = o_2.a(missingId, view) as CardListWidget?
            if (cardList != null) {
                missingId = ViewIds.fragment_fast_filter_orders_list_empty_placeholder
                val emptyPlaceholder = o_2.a(missingId, view) as ListPlaceholder?
                if (emptyPlaceholder != null) {
                    missingId = ViewIds.fragment_fast_filter_orders_list_loading_placeholder
                    val loadingPlaceholder = o_2.a(missingId, view) as ListPlaceholder?
                    if (loadingPlaceholder != null) {
                        missingId = ViewIds.fragment_fast_filter_orders_list_placeholder
                        if ((o_2.a(missingId, view) as ListPlaceholder?) != null) {
                            missingId = ViewIds.fragment_fast_filter_orders_list_search_placeholder
                            val searchPlaceholder = o_2.a(missingId, view) as ListPlaceholder?
                            if (searchPlaceholder != null) {
                                // The cast assumes the inflated root is a FrameLayout; any other
                                // root type throws ClassCastException at this point.
                                val root = view as FrameLayout
                                missingId = ViewIds.swipe_refresh_container
                                val swipeRefresh = o_2.a(missingId, view) as SwipeRefreshLayout?
                                if (swipeRefresh != null) {
                                    return RichBinding(
                                        root,
                                        ordersList,
                                        cardList,
                                        emptyPlaceholder,
                                        loadingPlaceholder,
                                        searchPlaceholder,
                                        swipeRefresh
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some required view is missing. The resource name makes the message
        // readable; for example, if only swipe_refresh_container is absent, its name appears in
        // the exception.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    //endregion

    //region Self API
    //region Properties
    override fun getType(): OrdersFilterType {
        // requireArguments throws if the fragment has no arguments, unlike isExpandable, which
        // treats that case as false.
        val ordersTypeStringValue = requireArguments().getString("orders_type")

        var matchedType: OrdersFilterType? = null
        if (ordersTypeStringValue != null) {
            for (candidate in OrdersFilterType.values()) {
                // equals with ignoreCase set to false makes the match case-sensitive, so a stored
                // "for_pickup" would not match FOR_PICKUP.
                if (candidate.name.equals(ordersTypeStringValue, false)) {
                    matchedType = candidate
                    break
                }
            }
            // An unknown stored name is recorded as a non-fatal error but does not stop the
            // screen, while an absent name is not recorded at all.
            if (matchedType == null) {
                val exception = SafeEnumUtils.UnknownEnumValueException(
                    OrdersFilterType::class.java,
                    ordersTypeStringValue
                )
                NonFatalExceptionsManager.recordNonFatal(exception)
            }
        }

        // Both the unknown and the absent case fall back to PLACED, which getFilterTitle shows
        // under the all-orders title.
        return matchedType ?: OrdersFilterType.PLACED
    }
    //endregion

    //endregion
}
