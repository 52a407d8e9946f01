package app.cartactions;

import app.prilera.AbandonedCart;
import app.cardwidget.LongClickListener;
import app.cart.abandoned.AbandonedCartDetailsPresenter;
import app.core2.ClipboardUtils;

public final class ShareSecondaryAction implements LongClickListener {
    public final AbandonedCartDetailsPresenter.CartActions parent;

    public ShareSecondaryAction(AbandonedCartDetailsPresenter.CartActions cartActions) {
        this.parent = cartActions;
    }

    @Override
    public void onLongClick() {
        AbandonedCart abandonedCart = this.parent.presenter.cartDetailsHolder.cart;
        // The transaction id is both the clip label and the text, and both are null when there is no
        // cart. The view is dismissed regardless.
        String str = abandonedCart != null ? abandonedCart.externalTransactionId : null;
        ClipboardUtils.copyToClipboard(str, str);
        this.parent.presenter.view.dismiss();
    }
}
