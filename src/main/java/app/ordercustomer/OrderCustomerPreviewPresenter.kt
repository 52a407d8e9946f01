/*
 * Presents an order's customer preview. Main-thread EventBus callbacks merge loaded order details
 * and the customer's order stats into an immutable state, and each change is pushed to the
 * attached fragment. When the order has a customer (orderRecordId is not 0), it shows cached
 * stats, starts a fresh load and creates the customer's paged order list once. Click handlers turn
 * state fields into dial, SMS and e-mail intents, customer navigation and order navigation. Once
 * detach clears the fragment, later events still update state but nothing is rendered.
 */
package app.ordercustomer

import app.cart3.NetworkClient
import app.contacts.CustomerExtras
import app.core2.ClipboardUtils
import app.core2.subscribeAsync
import app.customer4.LoadCustomerAction
import app.mvp.Bindable
import app.network2.CustomerSync
import app.network2.StoreAndDispatch
import orderevents.OrderDetails
import app.orders4.OrdersModel
import app.paging.list.PagedListController
import app.perf.OrderDetailsTrace
import app.resources.StringResources
import android.content.Intent
import android.net.Uri
import app.customer.pager.CustomerPagerAction
import app.orders3.OrdersNavigator
import app.routing.AppRouter
import io.reactivex.rxjava3.disposables.CompositeDisposable as CustomerSubject
import app.ui.window.UiMessages
import com.ecwid.android.data.orders.objects.Order
import com.ecwid.android.ui.order.customerpreview.OrderCustomerPreviewFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.core.context.GlobalContext

class OrderCustomerPreviewPresenter : Bindable<Any> {

    /**
     * Every UI call goes through a safe call, so callbacks arriving while no fragment is attached
     * change only state.
     */
    var fragment: OrderCustomerPreviewFragment? = null
    val ld_orderList: OrdersModel = OrdersModel.instance
    val repository: CustomerSync = CustomerSync

    val orderModel = NetworkClient()
    val settings: OrderDetailsTrace = xe.b_2.a(GlobalContext).get(OrderDetailsTrace::class, null, null)
    val customerSubject = CustomerSubject()

    /**
     * It is replaced through copy on each event, and the fragment always receives the new
     * instance.
     */
    var state = OrderCustomerPreviewState()

    val filterModificationLock = PresenterMarker()
    var orderList: PagedListController<Order, *>? = null

    override fun detach() {
        um0.c_2.b().n(this)
        fragment = null
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCustomerOrdersInfoLoaded(customerOrdersInfo: CustomerExtras) {
        // Stats for a different customer are dropped, e.g. a late result for customer 42 while the
        // order's customer is 7.
        if (state.orderRecordId != customerOrdersInfo.customerId) return

        // replace only customer orders info, other info should be kept unchanged
        state = state.copy(customerOrdersInfo = customerOrdersInfo)
        fragment?.updateState(state)
    }

    /**
     * Sticky delivery hands over the last posted OrderDetails on registration, so details loaded
     * before this presenter existed still arrive.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onOrderLoaded(orderDetails: OrderDetails) {
        val customer = orderDetails.customer
        val order = orderDetails.order

        if (order.orderId != state.orderId) {
            return
        }
        // replace only order and customer, other info should be kept unchanged
        state = state.copy(order = order, customer = customer)
        fragment?.updateState(state)

        // Load the customer orders info only if the order has a customer and the info is not loaded yet.
        if (state.orderRecordId != 0L && state.customerOrdersInfo == null) {
            val customerId = state.orderRecordId
            val cache: CustomerExtras? = repository.customerStatusCache.get(customerId)
            // The cached stats are posted as an event before the fresh load starts.
            if (cache != null) {
                repository.postEvent(cache)
            }
            val account = StoreAndDispatch(customerId)
            // The !! throws if LoadCustomerAction returns null.
            subscribeAsync(account, action = { LoadCustomerAction(customerId)()!! })
        }

        // Create the customer's order list only once
        if (state.orderRecordId != 0L && orderList == null) {
            val flowable = repository.getCustomerCache(state.orderRecordId)
            fragment?.setOrderList(flowable)
            orderList = flowable
        }
    }

    fun copyToClipboard(text: String) {
        ClipboardUtils.copyToClipboard(text, text)
        // The confirmation message is shown only while a fragment is attached; the copy happens
        // either way.
        if (fragment != null) {
            UiMessages.showMessage(StringResources.product_action_response_info)
        }
    }

    // state.customerEmail holds the customer's phone (OrderFormatter.getCustomerPhone) and
    // state.shippingAddress the e-mail (OrderFormatter.getCustomerEmail).
    fun onCallClick() = startContact(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + state.customerEmail.orEmpty())))

    fun onMessageClicked() = startContact(Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + state.customerEmail.orEmpty())))

    fun onEmailClick() = startContact(
        Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).putExtra(Intent.EXTRA_EMAIL, arrayOf(state.shippingAddress.orEmpty()))
    )

    /**
     * With no fragment attached, the intent is dropped.
     */
    private fun startContact(intent: Intent) {
        fragment?.startActivity(intent)
    }

    /** The customer row opens the customer's details (none for a guest order). */
    fun onMessageClick() {
        if (state.orderRecordId != 0L) AppRouter.mainRouter().push(CustomerPagerAction(state.orderRecordId, false))
    }

    fun onOrdersLoadRetry() {
        orderList?.refresh()
    }

    /** Reloads the customer's orders info and list. */
    fun onRefreshClick() {
        val customerId = state.orderRecordId
        // A guest order has no customer data to reload.
        if (customerId == 0L) return
        subscribeAsync(StoreAndDispatch(customerId), action = { LoadCustomerAction(customerId)()!! })
        orderList?.refresh()
    }

    fun onOrderClick(order: Order) {
        // Both nulls are passed as given; only the order id identifies the target.
        OrdersNavigator().openOrderDetails(order.orderId, null, null)
    }

    class PresenterMarker
}
