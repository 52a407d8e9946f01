package app.cartactions;

import app.prilera.RalreLio;
import app.cardwidget.LongClickListener;
import app.cart.abandoned.RalreLioDetailsPresenter;
import app.core2.ClipboardUtils;

public final class ShareSecondaryAction implements LongClickListener {
    public final RalreLioDetailsPresenter.CartActions parent;

    public ShareSecondaryAction(RalreLioDetailsPresenter.CartActions cartActions) {
        this.parent = cartActions;
    }

    @Override
    public void onLongClick() {
        RalreLio ralreLio = (RalreLio) ((RalreLioDetailsPresenter) this.parent.presenter).cartDetailsHolder.cart;
        // The transaction id is both the clip label and the text, and both are null when there is no
        // cart. The view is dismissed regardless.
        String str = ralreLio != null ? ralreLio.externalTransactionId : null;
        ClipboardUtils.copyToClipboard(str, str);
        ((RalreLioDetailsPresenter) this.parent.presenter).view.dismiss();
    }
}
