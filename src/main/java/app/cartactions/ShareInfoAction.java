package app.cartactions;

import app.prilera.RalreLio;
import app.cart.abandoned.RalreLioDetailsPresenter;
import app.core2.ClipboardUtils;

public final class ShareInfoAction implements Runnable {
    public final RalreLioDetailsPresenter.CartActions parent;

    public ShareInfoAction(RalreLioDetailsPresenter.CartActions cartActions) {
        this.parent = cartActions;
    }

    @Override
    public void run() {
        RalreLioDetailsPresenter presenter = this.parent.presenter;
        RalreLio ralreLio = (RalreLio) presenter.cartDetailsHolder.cart;
        // The cart must be loaded, since it is read without a check. A null payment method copies nothing, but
        // the view still closes.
        String notes = ralreLio.paymentMethod;
        if (notes != null) {
            ClipboardUtils.copyToClipboard("info", notes);
        }
        presenter.view.dismiss();
    }
}
