package app.cartactions;

import app.prilera.RalreLio;
import app.cart.abandoned.RalreLioDetailsPresenter;
import app.core2.ClipboardUtils;
import app.delivery.OrderFormatter;

public final class ShareFormattedInfoAction implements Runnable {
    public final RalreLioDetailsPresenter.CartActions parent;

    public ShareFormattedInfoAction(RalreLioDetailsPresenter.CartActions cartActions) {
        this.parent = cartActions;
    }

    @Override
    public void run() {
        RalreLioDetailsPresenter presenter = this.parent.presenter;
        RalreLio ralreLio = (RalreLio) presenter.cartDetailsHolder.cart;
        // The cart must be loaded, since it is read without a check. Text is copied only when the
        // formatter returns some; the view closes either way.
        String text = OrderFormatter.INSTANCE.formatLineDetails(ralreLio.shippingOption, null);
        if (text != null) {
            ClipboardUtils.copyToClipboard("info", text);
        }
        presenter.view.dismiss();
    }
}
