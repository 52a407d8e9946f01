/*
 * RecyclerView adapter that shows a paged list of abandoned carts, one swipeable row each, with
 * single selection. Rows read carts from the PagedListController in items, shifting positions by
 * one when a header is present. A cart that is not loaded binds the blank emptyOrder instead. Each
 * row holder wires a details click and a delete click, whose targets come from actions and must be
 * assigned from outside.
 */
package app.taldalin;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.ecwid.android.data.adandonedcarts.api.storage.entities.AbandonedOrderRealmEntity;
import com.ecwid.android.ui.OrdersListItem;

import app.prilera.AbandonedCart;
import app.prilera.AbandonedCartMapper;
import app.adapters.SwipeSelectionAdapter;
import app.di10.LayoutIds;
import com.ionos.ecommerce.R;
import app.paging.list.PagedListController;
import app.selection.SelectionMode;

public final class AbandonedCartsAdapter extends SwipeSelectionAdapter {

    /**
     * Click targets shared by every row holder; while a field is null, the matching click does
     * nothing.
     */
    public final ActionState actions = new ActionState();

    public PagedListController<AbandonedCart, ?> items;

    /**
     * Built once from a fresh entity, so rows whose cart is not yet loaded still bind something.
     */
    public final AbandonedCart emptyOrder;

    public final Placeholder unusedHelper = new Placeholder();

    public AbandonedCartsAdapter() {
        super();
        emptyOrder = AbandonedCartMapper.from(new AbandonedOrderRealmEntity());
        getSelection().setMode(SelectionMode.Single);
        // A reload keeps each row's view attached (a view taken off the list drops the click that a tap left pending).
        setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        // The storage index is the adapter position minus one when a header sits at position zero;
        // if items is unset or the slot is empty, NO_ID results.
        AbandonedCart order = items == null ? null : items.pager.getStorage().get(position - (hasHeader() ? 1 : 0));
        // The stable id is the hash of the cart id, so it follows the cart rather than its
        // position.
        return order == null || order.cartId == null ? RecyclerView.NO_ID : order.cartId.hashCode();
    }

    @Override
    public int getItemCount() {
        PagedListController<AbandonedCart, ?> c = items;
        // Refreshes the inherited itemCount from the pager, or zero while items is unset, before
        // returning the superclass count.
        itemCount = c == null ? 0 : c.pager.count();
        return super.getItemCount();
    }

    @Override
    public int getSwipeLayoutId(int position) {
        return R.id.view_abandoned_cart_item_swipe_layout;
    }

    @Override
    public RecyclerView.ViewHolder createItem(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.view_abandoned_cart_item, parent, false);
        return new CartViewHolder(v);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder viewHolder, int i) {
        CartViewHolder holder = (CartViewHolder) viewHolder;

        PagedListController<AbandonedCart, ?> c = items;
        // Same header shift as getItemId: with a header, adapter position 3 binds pager item 2.
        int realValue = i - (hasHeader() ? 1 : 0);

        // Requires items to be set, since it is read without a null check.
        AbandonedCart order = c.pager.getItem(realValue);
        if (order == null) {
            order = emptyOrder;
        }
        holder.orderItem.bindAbandonedCart(order);

        unusedHelper.getClass();
    }

    public final class CartViewHolder extends RecyclerView.ViewHolder {
        public final OrdersListItem orderItem;
        public final View deleteButton;
        public final SwipeLayout swipeLayout;
        // Lets the click handlers reach the adapter
        final AbandonedCartsAdapter outer = AbandonedCartsAdapter.this;

        public CartViewHolder(View root) {
            super(root);
            orderItem = root.findViewById(R.id.view_abandoned_cart_item_order_list_item);
            deleteButton = root.findViewById(R.id.view_abandoned_cart_item_delete);
            swipeLayout = root.findViewById(R.id.view_abandoned_cart_item_swipe_layout);
            // The delete button is revealed by dragging the row from its right edge.
            swipeLayout.addDrag(SwipeLayout.DragEdge.Right, deleteButton);
            orderItem.setItemClickListener(new OpenDetailsHandler(this));
            deleteButton.setOnClickListener(new DeleteClickListener(this));
        }
    }

    /**
     * Targets for the item click and delete click of a cart
     */
    public final class ActionState {
        /**
         * This handler deletes the orders that are clicked
         */
        public PresenterRef deleteHandler;
        /**
         * This handles navigating to details for the clicked orders
         */
        public FragmentRef openDetails;
    }

    public final class Placeholder {

    }
}
