/*
 * Presenter for order views that resolves its shared dependencies from the global Koin context at
 * construction. OrderDetails events ask the paged list controller to refresh. Order taps store the
 * order, log it and navigate to its details. onDestroy detaches from EventBus and the controller
 * before the base teardown runs.
 */
package app.orders.presenter;

import actions.CouponsViewModel;
import app.data.VersionedRecord;
import di.KoinExtensions;
import app.orders.actions.OrdersRepository;
import orderevents.OrderDetails;
import app.paging.list.PagedListController;
import app.perf.OrderDetailsTrace;
import app.orders3.OrdersNavigator;
import app.orders4.OrdersModel;
import app.presenter.BasePresenter;
import com.ecwid.android.data.orders.objects.Order;
import kotlin.jvm.internal.Reflection;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.koin.core.context.GlobalContext;

/**
 * Presenter that refreshes the paged order list whenever an order's details are posted (loaded or updated). The event
 * is delivered on the main thread.
 */
public final class OrderUpdatesPresenter extends BasePresenter<VersionedRecord> {
    /**
     * Assigned from outside and null until then; both users check for null, so events arriving
     * before assignment do nothing.
     */
    public PagedListController<Order, String> orderSubscription;
    public final CouponsViewModel customerRepository;
    public final OrdersRepository orderRepository;
    public final OrderDetailsTrace eventLogger;

    public OrderUpdatesPresenter() {
        this(0);
    }

    public OrderUpdatesPresenter(int i) {
        // Koin lookups by type with no qualifier or parameters; Koin must already be started with
        // definitions for both types, or construction throws.
        CouponsViewModel couponsViewModel = (CouponsViewModel) KoinExtensions.getKoin(GlobalContext.INSTANCE).get(Reflection.getOrCreateKotlinClass(CouponsViewModel.class), null, null);
        // Created directly rather than resolved, so each presenter owns its own repository.
        OrdersRepository orderRepository = new OrdersRepository();
        OrderDetailsTrace orderDetailsTrace = (OrderDetailsTrace) KoinExtensions.getKoin(GlobalContext.INSTANCE).get(Reflection.getOrCreateKotlinClass(OrderDetailsTrace.class), null, null);
        this.customerRepository = couponsViewModel;
        this.orderRepository = orderRepository;
        this.eventLogger = orderDetailsTrace;
    }

    @Override // app.presenter.BasePresenter
    public final void onDestroy() {
        EventBus.getDefault().unregister(this);
        PagedListController<Order, String> pagedListController = this.orderSubscription;
        if (pagedListController != null) {
            pagedListController.clearListeners();
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onOrderUpdated(OrderDetails orderUpdatedEvent) {
        PagedListController<Order, String> pagedListController = this.orderSubscription;
        if (pagedListController != null) {
            // Refreshes whichever order changed; the event's contents are not read.
            pagedListController.scheduleUpdate();
        }
    }

    /** Opens the details of the order tapped in the list, as the orders list does. */
    public final void onOrderClick(Order order) {
        // The order is placed in the shared OrdersModel singleton before logging and navigation
        // use its id.
        OrdersModel.INSTANCE.setCurrentOrder(order);
        String orderId = order.orderId;
        this.eventLogger.openOrderDetails(orderId);
        new OrdersNavigator().openOrderDetails(orderId, null, null);
    }
}
