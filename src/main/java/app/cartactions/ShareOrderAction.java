package app.cartactions;

import app.prilera.RalreLio;
import app.cardwidget.LongClickListener;
import app.cart.abandoned.RalreLioDetailsPresenter;
import app.core2.ClipboardUtils;

public final class ShareOrderAction implements LongClickListener {
    public final RalreLioDetailsPresenter.CartActions parent;

    public ShareOrderAction(RalreLioDetailsPresenter.CartActions cartActions) {
        this.parent = cartActions;
    }

    @Override
    public void onLongClick() {
        RalreLio ralreLio = (RalreLio) ((RalreLioDetailsPresenter) this.parent.presenter).cartDetailsHolder.cart;
        // The tracking number is both the clip label and the text. With no cart, both are null.
        String str = ralreLio != null ? ralreLio.trackingNumber : null;
        // The view is dismissed whether or not anything was copied.
        ClipboardUtils.copyToClipboard(str, str);
        ((RalreLioDetailsPresenter) this.parent.presenter).view.dismiss();
    }
}
