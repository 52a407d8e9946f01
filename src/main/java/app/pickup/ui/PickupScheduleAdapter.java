/*
 * Shows a paged list of pickup orders in a RecyclerView with stable ids, optionally led by one
 * filter row. getItemCount copies the pager size into dataItemCount before deferring to the base
 * class, and positions for which isExtraItem holds get the filter row. Id lookups and binds shift
 * positions back by one while the filter row exists. An order row gets a date header only where
 * its pickup day differs from the row above, labelled today, tomorrow or a formatted date.
 * Selection mode keeps a set of picked order ids.
 */
package app.pickup.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.ecwid.android.data.orders.objects.Order;
import com.ecwid.android.ui.OrdersListItem;
import com.ecwid.android.uikit.widgets.FastFilterItemView;

import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import kotlin.text.StringsKt;

import app.adapters.BaseListAdapter;
import app.bindings.ConstraintPanelBinding;
import app.bindings.PickupOrderBinding;
import app.di10.AppResources;
import app.format3.DateFormatter;
import app.paging.list.PagedListController;
import com.ionos.ecommerce.R;
import app.views.ViewUtils;
import androidx.viewbinding.ViewBindings;

public final class PickupScheduleAdapter
        extends BaseListAdapter {
    /**
     * Placeholder bound when there is no pager or the pager has no order at a position.
     */
    public final Order emptyOrder;
    public OrderFilterHandler swipeListener;
    public OrderActionHandler orderClickListener;
    /**
     * Null means no orders: the data count is zero and every order row binds emptyOrder.
     */
    public PagedListController<Order, ?> orders;
    /**
     * Fixed per adapter; false hides every date header.
     */
    public final boolean showDateHeaders;
    /** The pending-orders filter shown as the list's first row; null shows none. */
    public FastFilterItemView filterItem;
    /** Ids of the orders picked while in selection mode; emptied when the mode ends. */
    public final Set<String> selectedOrderIds = new HashSet<>();
    private boolean selectionMode;
    private static final int VIEW_TYPE_FILTER = 1;

    public PickupScheduleAdapter(final boolean showDateHeaders) {
        this.showDateHeaders = showDateHeaders;
        this.emptyOrder = Order.OrderFactory.create();
        // Stable ids rely on getItemId.
        this.setHasStableIds(true);
    }

    public PickupScheduleAdapter() {
        // Date headers are shown by default.
        this(true);
    }

    public boolean isSelectionMode() {
        return selectionMode;
    }

    public void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
        if (!selectionMode) {
            selectedOrderIds.clear();
        }
    }

    /** Whether no order is picked. */
    public boolean emptySelection() {
        return selectedOrderIds.isEmpty();
    }

    /** Whether the list has no order rows (the filter row aside). */
    public boolean isEmpty() {
        // Called for its side effect of refreshing dataItemCount from the pager before it is read.
        getItemCount();
        return dataItemCount == 0;
    }

    /** Shows [item] as the list's first row; the list is redrawn only when the row is new. */
    public void bindFilterItem(FastFilterItemView item) {
        if (filterItem != item) {
            filterItem = item;
            // The filter row may appear, vanish or change view, so the whole list is redrawn.
            notifyDataSetChanged();
        }
    }

    @Override
    public boolean hasHeader() {
        // Depends on filterItem alone, so the position shift used below follows it.
        return filterItem != null;
    }

    @Override
    public int getItemViewType(int position) {
        // Order rows use type 0, so they never share a holder with the filter row.
        return isExtraItem(position) ? VIEW_TYPE_FILTER : 0;
    }

    @Override
    public final int getSwipeLayoutId(int position) {
        return R.id.item_pickup_schedule_swipe_layout;
    }

    @Override
    public final int getItemCount() {
        final PagedListController<Order, ?> pagedListController = this.orders;
        // dataItemCount is refreshed on every call; a missing controller counts as zero orders.
        dataItemCount = (pagedListController != null) ? pagedListController.pager.size() : 0;
        return super.getItemCount();
    }

    @Override
    public final long getItemId(int position) {
        if (isExtraItem(position)) {
            // The filter row always has the id -1.
            return -1L;
        }
        if (hasHeader()) {
            // Shifts past the filter row so that position indexes the pager. Example: with the
            // filter row, adapter position 3 reads pager item 2.
            --position;
        }
        final PagedListController<Order, ?> pagedListController = this.orders;
        final Order order = this.emptyOrder;
        Order order2;
        if (pagedListController != null) {
            order2 = pagedListController.pager.get(position);
            // A position the pager returns null for reports its own id, kept clear of order numbers.
            if (order2 == null) {
                // Example: a null at pager index 5 gives Long.MIN_VALUE + 5, distinct for each
                // position.
                return Long.MIN_VALUE + position;
            }
        }
        else {
            // Without a pager, every order row gets emptyOrder's id.
            order2 = order;
        }

        return order2.getInternalId();
    }

    @Override
    public final void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (isExtraItem(position)) {
            // The filter row holds the bound view; a newly bound view replaces the old one.
            final ViewGroup container = (ViewGroup) viewHolder.itemView;
            // Skips the swap when the container already shows this filter view.
            if (filterItem != null && container.getChildAt(0) != filterItem) {
                // A view can have only one parent and addView throws for a view that has one, so
                // it is detached from its old parent first.
                if (filterItem.getParent() instanceof ViewGroup) {
                    ((ViewGroup) filterItem.getParent()).removeView(filterItem);
                }
                container.removeAllViews();
                container.addView(filterItem);
            }
            return;
        }
        PickupOrderViewHolder pickupOrderViewHolder = (PickupOrderViewHolder) viewHolder;
        final PagedListController<Order, ?> pagedListController = this.orders;
        Order order;
        if (pagedListController != null) {
            // Same one-row shift as in getItemId while the filter row is present.
            order = pagedListController.pager.get(hasHeader() ? (position - 1) : position);
            if (order == null) {
                // A null from the pager is drawn as emptyOrder.
                order = this.emptyOrder;
            }
        }
        else {
            order = this.emptyOrder;
        }
        final int previousPosition = position - 1;
        final PagedListController<Order, ?> previousController = this.orders;
        Order previousOrder;
        if (previousController != null) {
            // The order one row above, used only to decide whether this row starts a new day.
            previousOrder = previousController.pager.get(hasHeader() ? (position - 2) : previousPosition);
        }
        else {
            previousOrder = null;
        }
        pickupOrderViewHolder.order = order;
        pickupOrderViewHolder.orderView.bindOrder(order, this.showDateHeaders);
        final TextView dateHeader = pickupOrderViewHolder.dateHeader;
        if (this.showDateHeaders) {
            String string = null;
            // No pickup time means no header text, which hides the header below.
            final Date pickupDate = order.getPickUpTime();
            if (pickupDate != null) {
                final Calendar value = PickupOrderViewHolder.toCalendar(pickupDate);
                Calendar value2;
                Date pickupDate2;
                if (previousOrder != null && (pickupDate2 = previousOrder.getPickUpTime()) != null) {
                    value2 = PickupOrderViewHolder.toCalendar(pickupDate2);
                }
                else {
                    value2 = null;
                }
                // A header is shown only where the pickup day differs from the previous order's.
                if (value2 == null || !PickupOrderViewHolder.isSameDay(value, value2)) {
                    // Today and tomorrow use the same time zone as the pickup date. Example: a
                    // pickup at any hour of tomorrow's date gets the tomorrow label.
                    final Calendar value3 = PickupOrderViewHolder.toCalendar(new Date());
                    final Calendar value4 = PickupOrderViewHolder.toCalendar(new Date(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(1L)));
                    if (PickupOrderViewHolder.isSameDay(value, value3)) {
                        string = AppResources.INSTANCE.getString(R.string.orders_scheduled_pickup_date_today);
                    }
                    else if (PickupOrderViewHolder.isSameDay(value, value4)) {
                        string = AppResources.INSTANCE.getString(R.string.orders_scheduled_pickup_date_tomorrow);
                    }
                    else {
                        final Date time = value.getTime();
                        // Any other day is shown in the system date format.
                        string = DateFormatter.INSTANCE.formatDateSystem(time);
                    }
                }
            }
            // Capitalized in the default locale, so a lower-case label still starts with a
            // capital.
            final String bindText = (string != null) ? StringsKt.capitalize(string, Locale.getDefault()) : null;
            dateHeader.setText(bindText);
            // The header is visible only when it has text.
            ViewUtils.setVisible(dateHeader, bindText != null);
        }
        else {
            // With headers off, every row hides its header view.
            ViewUtils.hide(dateHeader);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup viewGroup, int viewType) {
        // A filter view type while filterItem is null falls through and inflates an order row.
        if (viewType == VIEW_TYPE_FILTER && filterItem != null) {
            // One view serves as the filter row; a holder made again takes it from its old parent.
            if (filterItem.getParent() instanceof ViewGroup) {
                ((ViewGroup) filterItem.getParent()).removeView(filterItem);
            }
            final FrameLayout container = new FrameLayout(viewGroup.getContext());
            container.addView(filterItem);
            // A plain holder is enough: the filter row keeps no fields, and its content is swapped
            // in at bind.
            return new RecyclerView.ViewHolder(container) { };
        }
        View rootView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_pickup_schedule_order, viewGroup, false);
        int viewId = R.id.item_pickup_schedule_order_date_header;
        // Each required child is looked up in turn, with viewId tracking the current one so that
        // the error names the first one missing.
        TextView dateHeader = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (dateHeader != null) {
            viewId = R.id.item_pickup_schedule_order_item;
            OrdersListItem orderItem = (OrdersListItem) ViewBindings.findChildViewById(rootView, viewId);
            if (orderItem != null) {
                viewId = R.id.item_pickup_schedule_swipe_layout;
                final SwipeLayout swipeLayout = (SwipeLayout) ViewBindings.findChildViewById(rootView, viewId);
                if (swipeLayout != null) {
                    viewId = R.id.item_pickup_swipe_menu_include;
                    View menuView = ViewBindings.findChildViewById(rootView, viewId);
                    if (menuView != null) {
                        // The included menu root fills two of the panel binding's slots.
                        ConstraintLayout frameLayout = (ConstraintLayout) menuView;
                        int menuViewId = R.id.item_pickup_schedule_swipe_menu_icon;
                        // The icon is only checked for presence; the binding does not keep it.
                        if ((ImageView) ViewBindings.findChildViewById(menuView, menuViewId) != null) {
                            menuViewId = R.id.item_pickup_schedule_swipe_menu_text;
                            final TextView textView = (TextView) ViewBindings.findChildViewById(menuView, menuViewId);
                            if (textView != null) {
                                // The listeners are read at creation, so holders already made keep
                                // the ones set earlier.
                                return new PickupOrderViewHolder(new PickupOrderBinding((ConstraintLayout) rootView, dateHeader, orderItem, swipeLayout, new ConstraintPanelBinding(frameLayout, frameLayout, textView)), swipeListener, orderClickListener);
                            }
                        }
                        // A missing menu child's name is resolved through the menu view.
                        throw new NullPointerException("Missing required view with ID: ".concat(menuView.getResources().getResourceName(menuViewId)));
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }
}
