/*
 * Connects a list of orders that can be selected to its fragment, keeps the chosen order ids in an
 * ordered set, and pushes that set into the adapter, the action buttons and the title. Bus events
 * about fulfillment, payment or sync schedule a pager refresh; a completed sync also updates the
 * empty placeholder. Each UI method reads the fragment and pager fresh and does nothing when they
 * are null, so it can be called before binding or after unbind. unbind drops the fragment and
 * unregisters this object from the default EventBus.
 */
package app.orders5;

import android.widget.ImageView;
import android.widget.TextView;

import app.orders4.OrdersModel;
import app.paging.list.PagedListController;
import app.perf.OrderDetailsTrace;
import app.selectorders.di.PaymentStatusView;
import app.selectorders.di.ScreenAnalyticsTracker;
import app.views.ViewUtils;

import com.ecwid.android.data.orders.objects.Order;
import com.ecwid.android.ui.orders.selectorders.orderslist.SelectOrdersListFragment;


import com.ecwid.android.orders.list.view.OrdersListType;

import orderevents.OrderFulfillmentStatusUpdated;
import orderevents.OrderPaymentStatusUpdated;
import orderevents.OrdersSyncCompleteEvent;

import java.util.LinkedHashSet;
import java.util.List;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import binding.Bindable;
import resources.R;

public final class OrderSelectionPresenter implements Bindable<Object> {
    /**
     * Ordered set of selected order ids; insertion order is kept when it is copied to a list for
     * the adapter and the count.
     */
    public final LinkedHashSet selectedOrders;
    public final OrdersModel orderRepository;
    public final PaymentStatusView statusStore;
    public final ScreenAnalyticsTracker statusTracker;
    public final OrderDetailsTrace syncManager;
    /**
     * Main-thread scope on a SupervisorJob, so one failed child coroutine does not cancel its
     * siblings.
     */
    public final CoroutineScope scope;
    /**
     * Not assigned in this class; null until bound and again after unbind.
     */
    public SelectOrdersListFragment fragment;
    /**
     * Not assigned in this class; the event handlers skip the refresh while it is null.
     */
    public PagedListController<Order, String> pager;

    public OrderSelectionPresenter(OrdersModel orderRepository, ScreenAnalyticsTracker statusTracker, PaymentStatusView statusStore, OrderDetailsTrace syncManager) {
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(SupervisorKt.SupervisorJob(null)));
        this.orderRepository = orderRepository;
        this.statusTracker = statusTracker;
        this.statusStore = statusStore;
        this.syncManager = syncManager;
        this.scope = scope;
        this.selectedOrders = new LinkedHashSet();
    }

    @Override // presenter.Bindable
    public final void unbind() {
        this.fragment = null;
        // The fragment is cleared first, so a later UI update finds no fragment and does nothing.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onOrderFulfillmentStatusUpdated$Android_app_9_4_1_587_ionosRelease(OrderFulfillmentStatusUpdated event) {
        PagedListController<Order, String> controller = this.pager;
        if (controller != null) {
            controller.scheduleUpdate();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onOrderPaymentStatusUpdated$Android_app_9_4_1_587_ionosRelease(OrderPaymentStatusUpdated event) {
        PagedListController<Order, String> controller = this.pager;
        if (controller != null) {
            controller.scheduleUpdate();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onSyncComplete$Android_app_9_4_1_587_ionosRelease(OrdersSyncCompleteEvent event) {
        PagedListController<Order, String> controller = this.pager;
        if (controller != null) {
            controller.scheduleUpdate();
        }
        // Runs even with no pager, but updatePlaceholder returns early in that case.
        updatePlaceholder();
    }

    public final void updatePlaceholder() {
        SelectOrdersListFragment fragment = this.fragment;
        if (fragment == null) {
            return;
        }
        OrdersListType type = fragment.getArgOrdersListType();
        // The placeholder is never toggled for the PLACED list type or for a missing type.
        if (type == null || type == OrdersListType.PLACED) {
            return;
        }
        PagedListController<Order, String> controller = this.pager;
        if (controller == null) {
            return;
        }
        // The fragment is read again, so a null here also stops the update.
        SelectOrdersListFragment fragment2 = this.fragment;
        if (fragment2 == null) {
            return;
        }
        boolean empty = controller.pager.isEmpty();
        ViewUtils.setVisible(fragment2.getEmptyPlaceholder(), empty);
    }

    public final boolean exceedsSelectionLimit() {
        // The limit is 50 while a fragment is attached and 0 otherwise: 51 selected with a
        // fragment gives true, and 1 selected with no fragment also gives true.
        return this.selectedOrders.size() > (this.fragment != null ? 50 : 0);
    }

    public final void updateSelectionUi() {
        String string;
        // Snapshot of the selection; every later check in this method uses this list.
        List items = CollectionsKt.toList(this.selectedOrders);
        SelectOrdersListFragment fragment = this.fragment;
        if (fragment != null) {
            SelectOrdersAdapter adapter = fragment.getAdapter();
            // The adapter's ids are replaced, not merged, so deselected orders lose their
            // highlight after the full redraw.
            adapter.selectedOrderIds.clear();
            adapter.selectedOrderIds.addAll(items);
            adapter.notifyDataSetChanged();
        }
        boolean isEmpty = items.isEmpty();
        boolean exceedsSelectionLimit = exceedsSelectionLimit();
        SelectOrdersListFragment fragment2 = this.fragment;
        if (fragment2 != null) {
            fragment2.updateSelectAllButton(items.isEmpty());
        }
        SelectOrdersListFragment fragment3 = this.fragment;
        if (fragment3 != null) {
            boolean noItems = items.isEmpty();
            boolean hasItems = !noItems;
            fragment3.getPrintButton().setEnabled(!isEmpty);
            ImageView imageView = fragment3.getPrintButton();
            // Print and share stay enabled for any non-empty selection but turn grey past the
            // limit: 51 orders with a fragment gives an enabled but grey print icon.
            int printColor = !isEmpty && !exceedsSelectionLimit ? R.color.u2_accent_label : R.color.u2_grey_01;
            imageView.setColorFilter(fragment3.getResourceProvider().getColor(printColor));
            fragment3.getModifyButton().setEnabled(hasItems);
            TextView textView = fragment3.getModifyButton();
            // Modify depends only on emptiness, so it ignores the selection limit.
            int modifyColor = !noItems ? R.color.u2_accent_label : R.color.u2_grey_01;
            textView.setTextColor(fragment3.getResourceProvider().getColor(modifyColor));
            fragment3.getShareButton().setEnabled(!isEmpty);
            ImageView imageView2 = fragment3.getShareButton();
            int shareColor = !isEmpty && !exceedsSelectionLimit ? R.color.u2_accent_label : R.color.u2_grey_01;
            imageView2.setColorFilter(fragment3.getResourceProvider().getColor(shareColor));
        }
        long size = items.size();
        SelectOrdersListFragment fragment4 = this.fragment;
        if (fragment4 != null) {
            // With 3 selected, the title uses the selected-count string with count 3; with none,
            // it falls back to the default title from the fragment's arguments.
            if (size != 0) {
                string = fragment4.getResourceProvider().getStringWithArgs(R.string.OrderList_MassUpdate_Selected_Title, TuplesKt.to("count", Integer.valueOf((int) size)));
            } else {
                string = fragment4.getArgDefaultTitle();
            }
            fragment4.getCardWidget().setTitle(string);
        }
    }
}
