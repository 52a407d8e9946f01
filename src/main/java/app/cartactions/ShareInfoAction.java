package app.cartactions;

import app.prilera.AbandonedCart;
import app.cart.abandoned.AbandonedCartDetailsPresenter;
import app.core2.ClipboardUtils;

public final class ShareInfoAction implements Runnable {
    public final AbandonedCartDetailsPresenter.CartActions parent;

    public ShareInfoAction(AbandonedCartDetailsPresenter.CartActions cartActions) {
        this.parent = cartActions;
    }

    @Override
    public void run() {
        AbandonedCartDetailsPresenter presenter = this.parent.presenter;
        AbandonedCart abandonedCart = presenter.cartDetailsHolder.cart;
        // The cart must be loaded, since it is read without a check. A null payment method copies nothing, but
        // the view still closes.
        String notes = abandonedCart.paymentMethod;
        if (notes != null) {
            ClipboardUtils.copyToClipboard("info", notes);
        }
        presenter.view.dismiss();
    }
}
