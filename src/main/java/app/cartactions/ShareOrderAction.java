package app.cartactions;

import app.prilera.AbandonedCart;
import app.cardwidget.LongClickListener;
import app.cart.abandoned.AbandonedCartDetailsPresenter;
import app.core2.ClipboardUtils;

public final class ShareOrderAction implements LongClickListener {
    public final AbandonedCartDetailsPresenter.CartActions parent;

    public ShareOrderAction(AbandonedCartDetailsPresenter.CartActions cartActions) {
        this.parent = cartActions;
    }

    @Override
    public void onLongClick() {
        AbandonedCart abandonedCart = this.parent.presenter.cartDetailsHolder.cart;
        // The tracking number is both the clip label and the text. With no cart, both are null.
        String str = abandonedCart != null ? abandonedCart.trackingNumber : null;
        // The view is dismissed whether or not anything was copied.
        ClipboardUtils.copyToClipboard(str, str);
        this.parent.presenter.view.dismiss();
    }
}
