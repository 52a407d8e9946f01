/*
 * Pages through order details by swiping, picks its data source from the fragment arguments, and
 * reports analytics for each selected order. dataSourceLazy chooses the source once, on the first
 * pagerSource call. setupContent inflates the order menu, sets up the print button and creates the
 * FadeController that onChildPageChanged later drives. onEntitySelected sets the title, notifies
 * the child page, pushes screen history and sends "order_details_opened". The orderDetailsTracked
 * flag marks the first selection apart from later swipes.
 */
package com.ecwid.android.ui.order.pager

import app.analytics.Analytics2
import app.analytics.Screen2
import android.os.Bundle
import arguments.ArgumentProperty
import arguments.BooleanArgument
import arguments.EnumArgumentDelegate
import arguments.LongArgument
import com.ecwid.android.data.orders.objects.Order
import com.ecwid.android.data.orders.objects.status.PaymentStatus
import com.ecwid.android.features.pager.fragment.CardWidgetPagerFragment
import com.ecwid.android.ui.order.items.OrderFulfillmentType
import app.di10.AppResources
import core.MenuIds
import app.di10.ViewIds
import actions.CouponsViewModel
import app.network2.CustomerSync
import app.resources.DrawableIds
import app.history.Screen
import app.history.ScreenHistory
import featureflags.FeatureFlags
import androidx.viewbinding.ViewBinding as a_2
import orderlist.OrdersListType
import app.orders4.OrdersModel
import orderpager.CouponOrdersPagerSource
import orderpager.CustomerOrdersPagerSource
import orderpager.FilterFlag
import orders.OrderDetailsLoader
import orderpager.OrderDetailsPagerSource
import orderpager.OrderPageCallback
import orderpager.OrdersListPagerSource
import orderpager.PagedListSource
import productlist.OrderAnalytics
import app.paging2.PagerSource
import strings.StringResources
import text.toLowerCaseLocale
import app.transition2.FadeController
import app.views.ViewUtils
import views.applyBottomMargin
import bindings.CardWidgetPagerBinding
import org.koin.android.ext.android.getKoin
import org.koin.java.KoinJavaComponent

internal class OrderDetailsPagerFragment : CardWidgetPagerFragment<Order, String>() {

    // ----- Configuration ------

    private val argIsOutstanding: Boolean by BooleanArgument(ARG_IS_OUTSTANDING, true)
    private val argIsFromFilter: Boolean by BooleanArgument(ARG_IS_FROM_FILTER, false)
    private var argSource: String? by ArgumentProperty(ARG_SOURCE)
    private val argOrderListType: OrdersListType? by EnumArgumentDelegate(ARG_LIST_TYPE, OrdersListType::valueOf)
    /**
     * Coupon and customer ids default to 0, and dataSourceLazy treats 0 as absent.
     */
    private val argCouponId: Long by LongArgument(ARG_COUPON_ID, 0)
    private val argCustomerId: Long by LongArgument(ARG_CUSTOMER_ID, 0)

    // ----- Data ------

    private var orderDetailsTracked = false
    /**
     * The order of precedence is list type, then customer, then coupon, and each applies only
     * while swipe paging is enabled; otherwise the single-order source is used, or null if there
     * is no initial key. Example: with customer 42, coupon 7, no list type and paging on, the
     * customer source wins; with paging off, only the initial order is loaded.
     */
    private val dataSourceLazy = lazy<PagerSource<Order, String>?> {
        val initialKey = initialEntityId()
        val orderListType = argOrderListType
        val isFromFilter = argIsFromFilter
        // takeUnless turns the default 0 into null, so an id that was never set skips its branch.
        val customerId = argCustomerId.takeUnless { it == 0L }
        val couponId = argCouponId.takeUnless { it == 0L }
        val isPagingEnabled = FeatureFlags.isSwipeDetailsEnabled
        when {
            orderListType != null && isPagingEnabled -> OrdersListPagerSource(
                PagedListSource(OrdersModel.ordersListFor(orderListType)),
                FilterFlag(isFromFilter),
            )
            customerId != null && isPagingEnabled -> CustomerOrdersPagerSource(
                PagedListSource(CustomerSync.getCustomerCache(customerId)),
                FilterFlag(false),
            )
            (couponId != null && isPagingEnabled) -> CouponOrdersPagerSource(
                PagedListSource(KoinJavaComponent.get<CouponsViewModel>(CouponsViewModel::class.java).ordersPager(couponId)),
                FilterFlag(false),
            )
            initialKey != null -> OrderDetailsPagerSource(
                OrderDetailsLoader(initialKey),
                FilterFlag(false),
            )
            else -> null
        }
    }

    // ----- UI Components ------

    private val analyticsLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // ScreenHistory is resolved once, and synchronized so that a concurrent first access still
        // yields a single instance.
        getKoin().get<ScreenHistory>()
    }
    /**
     * Supplies the custom status names that are used to label payment and fulfillment statuses in
     * the analytics event.
     */
    private val statusLabels = OrderAnalytics(0)
    private lateinit var navigationHelper: FadeController

    //
    //  DATA

    override fun pagerSource(): PagerSource<Order, String>? = dataSourceLazy.value

    //
    //  UI

    override fun setupContent(bundle: Bundle?, viewBinding: CardWidgetPagerBinding) {
        super.setupContent(bundle, viewBinding)

        //
        //  navigation menu

        cardWidget2?.inflateNavigationMenu(
            MenuIds.menu_order_details,
            ViewIds.menu_order_details_item_sharing,
            ViewIds.menu_order_details_item_edit,
        )

        //
        //  action button

        actionButton2?.run {
            ViewUtils.setVisibility(0, this)
            setImageResource(DrawableIds.vec_print_primary_icon)
            contentDescription = AppResources.resources.getString(StringResources.order_print_invoice_accessibility_label)
            // The bottom margin is added only for outstanding orders, and argIsOutstanding
            // defaults to true.
            if (argIsOutstanding) {
                applyBottomMargin()
            }
        }

        // navigationHelper is lateinit, so onChildPageChanged depends on setupContent having run
        // first.
        navigationHelper = FadeController(FadeController.ViewAlphaSetter(OrderPageCallback(this)))
    }

    override fun onChildPageChanged(position: Int) {
        navigationHelper.setProgress(position)
    }

    //
    //  ANALYTICS

    override fun onEntitySelected(item: Order?) {
        // A null item is ignored entirely: no title is set, no analytics are sent and
        // orderDetailsTracked stays unchanged.
        val order = item ?: return

        val title = order.orderId.let {
            // Ids shorter than five characters are formatted with the vendor number string; for
            // example "123" is wrapped, while "12345" is shown as is.
            if (it.length < 5) {
                AppResources.getFormattedString(
                    StringResources.order_details_vendor_number,
                    it
                )
            } else {
                it
            }
        }

        cardWidget2?.setTitle(title)
        notifyChildPage()

        analyticsLazy.value.push(Screen.ScreenName.ORDER, order.orderId)
        val isFromFilter = argIsFromFilter
        // The first selection reports the screen the user came from, which is argSource or else
        // the orders list; later selections report the order details screen.
        val analyticsScreen = if (orderDetailsTracked) {
            Screen2.ORDER_DETAILS.screenName
        } else {
            when {
                argSource != null -> argSource
                else -> Screen2.ORDERS_LIST.screenName
            }.orEmpty()
        }

        // Status names are lowercased with the locale, and a missing payment method or carrier
        // becomes an empty string. get_directions is true only when the shipping fulfillment type
        // equals DELIVERY's type string.
        with(order) {
            Analytics2.trackGlobalEvent(
                "order_details_opened",
                "payment_status" to paymentStatus.transformName(statusLabels::getCustomStatusName).toLowerCaseLocale(),
                "fulfillment_status" to fulfillmentStatus.localizedName(
                    statusLabels::getCustomStatusName).toLowerCaseLocale(),
                "order_total" to total.toString(),
                "number_of_products" to items.size.toString(),
                "payment_method" to (paymentMethod ?: ""),
                "refund_order" to run {
                    // True only for AlleNo orders that are not already refunded.
                    val isAlleNo = paymentModule == "AlleNo"
                    val isRefunded = paymentStatus == PaymentStatus.Refunded
                    (isAlleNo && !isRefunded).toString()
                },
                "delivery_type" to shippingOption?.fulfillmentType.orEmpty().toLowerCaseLocale(),
                "carier_name" to (shippingOption?.shippingCarrierName ?: ""),
                "orders_list_filtred" to isFromFilter.toString(),
                "get_directions" to (shippingOption?.fulfillmentType == OrderFulfillmentType.DELIVERY.type).toString(),
                "screen_name" to analyticsScreen,
            )
        }

        // Every selection after the first also sends "order_swiped", in addition to the opened
        // event.
        if (orderDetailsTracked) {
            Analytics2.trackGlobalEvent(
                "order_swiped",
                "orders_list_filtred" to isFromFilter.toString()
            )
        }
        // The flag is set after both events, so the first selection is never counted as a swipe.
        orderDetailsTracked = true
    }

    //
    //  COMPANION

    companion object {
        /**
         * The value stored under ARG_SOURCE becomes screen_name on the first
         * "order_details_opened" event.
         */
        const val ARG_SOURCE = "source"
        const val ARG_IS_OUTSTANDING = "is_outstanding"
        const val ARG_IS_FROM_FILTER = "is_from_filter"

        private const val ARG_LIST_TYPE = "arg_list_type"
        private const val ARG_COUPON_ID = "arg_coupon_id"
        private const val ARG_CUSTOMER_ID = "arg_customer_id"
    }
}
