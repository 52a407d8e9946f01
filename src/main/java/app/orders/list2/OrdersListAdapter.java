/*
 * Adapter for the paged order list, built on HeaderAwareAdapter with an optional header row. Rows
 * read orders from the pager of ordersSource, shifting positions by one when a header is present,
 * and fall back to a shared placeholder order for rows not yet loaded. Stable ids are on, so
 * getItemId keeps header, unloaded and loaded rows apart.
 */
package app.orders.list2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.bindings.OrdersListItemBinding;

import com.ecwid.android.data.orders.objects.Order;

import com.ionos.ecommerce.R;

import app.paging.list.PagedListController;

import recycler.HeaderAwareAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OrdersListAdapter extends HeaderAwareAdapter {
    public Function1<? super Order, Unit> extraItem;
    public PagedListController<Order, ?> ordersSource;
    /**
     * One placeholder is built per adapter and bound to every row whose order the pager has not
     * loaded.
     */
    public final Order placeholderOrder = Order.OrderFactory.create();

    @Override
    public int getViewType(int position) {
        return R.id.v_order_list_item_linear_layout;
    }

    @Override
    public int getItemCount() {
        PagedListController<Order, ?> pagedListController = this.ordersSource;
        // dataCount is refreshed on each call so the base count follows the pager; with no source
        // it is 0, so no order rows exist.
        this.dataCount = pagedListController != null ? pagedListController.pager.count() : 0;
        return super.getItemCount();
    }

    @Override
    public long getItemId(int position) {
        boolean header = isHeader(position);
        Order order = this.placeholderOrder;
        if (header) {
            return -1L;
        }
        PagedListController<Order, ?> pagedListController = this.ordersSource;
        if (pagedListController != null) {
            if (hasHeader()) {
                // With a header at adapter position 0, adapter position 5 maps to pager index 4.
                position--;
            }
            order = pagedListController.pager.get(position);
            // Every unloaded row reports its own id, taken from its position and kept clear of
            // order numbers.
            if (order == null) {
                return Long.MIN_VALUE + position;
            }
        }
        return order.orderNumber;
    }

    @Override
    public void onBindItem(RecyclerView.ViewHolder viewHolder, int position) {
        OrderListViewHolder orderListViewHolder = (OrderListViewHolder) viewHolder;
        PagedListController<Order, ?> pagedListController = this.ordersSource;
        Order order = this.placeholderOrder;
        if (pagedListController != null) {
            if (hasHeader()) {
                position--;
            }
            order = pagedListController.pager.get(position);
            if (order == null) {
                order = this.placeholderOrder;
            }
        }
        orderListViewHolder.bindOrder(order);
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemHolder(ViewGroup viewGroup, int viewType) {
        return new OrderListViewHolder(OrdersListItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup), new ReportPagerLambda(this, 0));
    }

    public OrdersListAdapter() {
        // Turns on stable ids, so RecyclerView treats getItemId's values as row identities.
        setHasStableIds(true);
    }
}
