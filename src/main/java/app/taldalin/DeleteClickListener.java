/*
 * Handles the delete button of a row. When the adapter has a delete handler and the row's cart has
 * loaded, it tracks a deletion event and passes the cart id to the controller's sync through
 * loadPage. Without a handler it does nothing further.
 */
package app.taldalin;

import android.view.View;

import app.prilera.AbandonedCart;
import app.cartslist.AbandonedCartsController;

public final class DeleteClickListener implements View.OnClickListener {

        public final AbandonedCartsAdapter.CartViewHolder holder;

        @Override
        public void onClick(View it) {
            AbandonedCartsAdapter.CartViewHolder holder = this.holder;
            holder.swipeLayout.c(true, true);

            AbandonedCartsAdapter.ActionState actions = holder.outer.actions;
            // Read before the handler check; this is the holder's current adapter position.
            int position = holder.getAdapterPosition();
            PresenterRef presenterRef = actions.deleteHandler;

            if (presenterRef == null) {
                return;
            }

            // Subtracts one for the header row, so adapter position 4 reads pager item 3; a cart
            // that has not loaded is skipped.
            AbandonedCart cart = holder.outer.items.pager.getItem(position - 1);
            if (cart != null) {
                AbandonedCartsController presenter = presenterRef.presenter;
                presenter.analytics.track("abandoned_cart_deleted");
                String cartId = cart.cartId;
                presenter.sync.loadPage(cartId);
            }
        }

        public DeleteClickListener(AbandonedCartsAdapter.CartViewHolder holder) {
            this.holder = holder;
        }

}
