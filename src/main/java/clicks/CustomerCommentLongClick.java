/*
 * Reaches the cart through the owner's presenter at the moment of the press, so it copies the
 * comment of whatever cart the presenter holds then, under the clip label "info".
 */
package clicks;

import app.prilera.AbandonedCart;
import app.cardwidget.LongClickListener;
import app.cart.abandoned.AbandonedCartDetailsPresenter;
import app.core2.ClipboardUtils;

/** Long press on the abandoned cart's customer comment: copies the comment, then closes the view. */
public final class CustomerCommentLongClick implements LongClickListener {
    public final AbandonedCartDetailsPresenter.Owner owner;

    public CustomerCommentLongClick(AbandonedCartDetailsPresenter.Owner owner) {
        this.owner = owner;
    }

    @Override
    public final void onLongClick() {
        AbandonedCartDetailsPresenter presenter = owner.presenter;
        AbandonedCart cart = presenter.cartDetailsHolder.cart;
        String comment = cart.orderComments;
        // A cart with no comment copies nothing, yet the view still closes.
        if (comment != null) {
            ClipboardUtils.copyToClipboard("info", comment);
        }
        presenter.view.dismiss();
    }
}
