/*
 * Feeds a RecyclerView of orders taken from a PagedListController for multi-selection. Each row
 * shows an order, a checkbox and a background tint that depend on whether the order's orderId is
 * in selectedOrderIds. createItem builds rows from an inflated layout, and bindItem fills them and
 * sets the click listeners. The checkbox forwards its clicks to its container, the container calls
 * itemClickCallback with the row's order, and the order item gets a MultiClickListener. While no
 * paged list is set the adapter reports 0 items, and stable ids come from each order's internal
 * id.
 */
package app.orders5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.bindings.SelectOrdersListHolderBinding;
import app.orders.filter.MultiClickListener;
import app.orders.state.OrdersStore;
import app.paging.list.PagedListController;
import app.di10.AppResources;
import app.di10.LayoutIds;
import com.ionos.ecommerce.R;
import app.lists.BaseListAdapter;
import app.resources.ColorResources;

import com.ecwid.android.data.orders.objects.Order;
import com.ecwid.android.ui.OrdersListItem;

import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;

public final class SelectOrdersAdapter extends BaseListAdapter {
    public final OrderClickCallback itemClickCallback;

    public final OrderCheckboxCallback checkboxCallback;

    /**
     * Holds orderId values that decide each row's checked state and tint; bindItem only reads it,
     * using contains.
     */
    public final ArrayList selectedOrderIds = new ArrayList();

    /**
     * Null means no data: the count is 0, ids fall back to per-position values, and rows bind
     * emptyOrder.
     */
    public PagedListController<Order, ?> pagedList;

    /**
     * Bound in place of an order whenever the paged list is unset or getItem returns null, so a
     * row always has something to show.
     */
    public final Order emptyOrder;

    public SelectOrdersAdapter(OrderClickCallback orderClickCallback, OrderCheckboxCallback orderCheckboxCallback) {
        this.itemClickCallback = orderClickCallback;
        this.checkboxCallback = orderCheckboxCallback;
        this.emptyOrder = Order.OrderFactory.create();
        // Stable ids need getItemId to give each item the same unique id on every call; getItemId
        // does this with internal ids and position-based fallbacks.
        setHasStableIds(true);
    }

    @Override
    public final int getViewType(int i) {
        // Every row has one view type, so any recycled holder can serve any position.
        return R.id.v_order_list_item_linear_layout;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        PagedListController<Order, ?> pagedListController = this.pagedList;
        if (pagedListController == null) {
            return 0;
        }
        int i = pagedListController.pager.getCount();
        return i;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final long getItemId(int i) {
        Order orderA;
        PagedListController<Order, ?> pagedListController = this.pagedList;
        if (pagedListController == null || (orderA = pagedListController.pager.getItem(i)) == null) {
            // Fallback ids are one per position; for example, position 3 gets Long.MIN_VALUE + 3.
            return Long.MIN_VALUE + i;
        }
        long j = orderA.getInternalId();
        return j;
    }

    @Override
    public final void bindItem(RecyclerView.ViewHolder viewHolder, int i) {
        Order orderA;
        SelectOrderViewHolder selectOrderViewHolder = (SelectOrderViewHolder) viewHolder;
        PagedListController<Order, ?> pagedListController = this.pagedList;
        if (pagedListController == null || (orderA = pagedListController.pager.getItem(i)) == null) {
            orderA = this.emptyOrder;
        }
        selectOrderViewHolder.item.bindOrder(orderA, false);
        ArrayList<String> markedOrderIds = OrdersStore.markedOrderIds;
        // Orders listed in the shared static OrdersStore.markedOrderIds get bold text; that list
        // is read here and not changed.
        if (markedOrderIds.contains(orderA.orderId)) {
            selectOrderViewHolder.item.applyBoldSpans();
        }
        // The order item's own container is made non-clickable and disabled, leaving taps to the
        // listeners set below.
        selectOrderViewHolder.item.getContainer().setClickable(false);
        selectOrderViewHolder.item.getContainer().setEnabled(false);
        boolean zContains = this.selectedOrderIds.contains(orderA.orderId);
        CheckBox checkBox = selectOrderViewHolder.checkBox;
        // The checked state and colors are set on every bind because holders are recycled, and a
        // row must not keep the selection of the order it showed before.
        checkBox.setChecked(zContains);
        // Selected rows use u2_overlay_on_surface and others use u2_background; the same color
        // goes on both the row layout and the order item.
        int color = AppResources.resources.getColor(zContains ? ColorResources.u2_overlay_on_surface : ColorResources.u2_background);
        selectOrderViewHolder.layout.setBackgroundColor(color);
        selectOrderViewHolder.item.setBackgroundColor(color);
        // New listeners are made on every bind because they capture this position's holder and
        // order.
        checkBox.setOnClickListener(new CheckBoxClickListener(selectOrderViewHolder));
        ItemClickListener itemClickListener = new ItemClickListener(selectOrderViewHolder, orderA);
        selectOrderViewHolder.checkboxContainer.setOnClickListener(itemClickListener);
        selectOrderViewHolder.item.setOnClickListener(new MultiClickListener(1, selectOrderViewHolder, orderA));
    }

    @Override
    public final RecyclerView.ViewHolder createItem(ViewGroup viewGroup, int i) {
        View viewInflate = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds.view_select_orders_list_holder, viewGroup, false);
        // Each lookup first stores its view id in i2, so that if a view is missing, i2 names it in
        // the exception thrown below.
        int i2 = R.id.view_select_orders_list_checkbox;
        CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(viewInflate, i2);
        if (checkBox != null) {
            i2 = R.id.view_select_orders_list_checkbox_container;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(viewInflate, i2);
            if (frameLayout != null) {
                // The inflated root is itself the LinearLayout, so it is passed to the binding
                // twice, as the root and as the row layout.
                LinearLayout linearLayout = (LinearLayout) viewInflate;
                i2 = R.id.view_select_orders_list_item;
                OrdersListItem ordersListItem = (OrdersListItem) ViewBindings.findChildViewById(viewInflate, i2);
                if (ordersListItem != null) {
                    SelectOrdersListHolderBinding selectOrdersListHolderBinding = new SelectOrdersListHolderBinding(linearLayout, checkBox, frameLayout, linearLayout, ordersListItem);
                    return new SelectOrderViewHolder(selectOrdersListHolderBinding);
                }
            }
        }
        String resourceName = viewInflate.getResources().getResourceName(i2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Declared as an inner class, so each holder carries a reference to the adapter that created
     * it.
     */
    public final class SelectOrderViewHolder extends RecyclerView.ViewHolder {
        // The owning adapter, reached from the click listeners
        public final SelectOrdersAdapter adapter = SelectOrdersAdapter.this;
        public final LinearLayout layout;
        public final FrameLayout checkboxContainer;
        public final OrdersListItem item;

        public final CheckBox checkBox;

        public SelectOrderViewHolder(SelectOrdersListHolderBinding selectOrdersListHolderBinding) {
            super(selectOrdersListHolderBinding.root);
            this.layout = selectOrdersListHolderBinding.rootLayout;
            this.checkboxContainer = selectOrdersListHolderBinding.checkboxContainer;
            this.item = selectOrdersListHolderBinding.item;
            this.checkBox = selectOrdersListHolderBinding.checkBox;
        }
    }
}
